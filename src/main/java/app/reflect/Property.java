package app.reflect;

import c7.l_2;

public interface Property extends h7.l_2, l_2 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetter getGetter();
}
