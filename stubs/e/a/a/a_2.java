// Stand-in for the unidentified encrypted-preferences store e.a.a.a_2(context, name, key, flag):
// it wraps the context's SharedPreferences of that name and encrypts nothing.
package e.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    private final SharedPreferences preferences;

    public a_2(Context context, String name, String key, boolean flag) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
