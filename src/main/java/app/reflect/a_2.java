package app.reflect;

public interface a_2 {
}
