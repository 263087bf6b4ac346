// Stand-in for CipherGo, which hides the app's own preference key: no key is held or decoded here.
package dom.team.ciphergo;

public final class CipherGo {
    private CipherGo() {
    }

    public static String prefsKey() {
        throw new UnsupportedOperationException("The app's preference key is not available in this build");
    }
}
