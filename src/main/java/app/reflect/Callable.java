package app.reflect;

import app.reflect.a_2;
import app.reflect.m_2;
import app.reflect.n_2;

import java.util.List;
import java.util.Map;

public interface Callable extends a_2 {
    List getTypeParameters();

    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    m_2 getReturnType();

    n_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
