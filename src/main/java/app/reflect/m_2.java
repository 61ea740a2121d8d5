package app.reflect;

public interface m_2 {
}
