// Stand-in for Material's absolute corner size under its shrunk name.
package x1;

public final class a_2 {
    public final float a;

    public a_2(float a) {
        this.a = a;
    }
}
