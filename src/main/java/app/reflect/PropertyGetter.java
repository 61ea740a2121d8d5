package app.reflect;

import c7.l_2;

public interface PropertyGetter  extends  MemberFunction, l_2 {
}
