/*
 * Supplies an object on each call: kind 0 builds a new rv every time, and any other kind returns
 * whatever zv.c() yields.
 */
package unnamed;

public final class SupplierFactory implements com.yandex.mobile.ads.impl.lr1 {
    public final int type;

    public SupplierFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new com.yandex.mobile.ads.impl.rv();
            default:
                return com.yandex.mobile.ads.impl.zv.c();
        }
    }
}
