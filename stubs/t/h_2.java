// Stand-in for Material's shape model builder under its shrunk name: keeps the styles and corner size.
package t;

public final class h_2 {
    public final int a;
    public final int b;
    public final x1.a_2 c;

    public h_2(int shapeStyle, int overlayStyle, x1.a_2 cornerSize) {
        this.a = shapeStyle;
        this.b = overlayStyle;
        this.c = cornerSize;
    }
}
