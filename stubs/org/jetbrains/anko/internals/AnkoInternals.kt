// Stand-in for Anko's AnkoInternals: builds the intent behind startActivity<T>(pairs) and starts it.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            when {
                value == null -> intent.putExtra(key, null as Serializable?)
                value is String -> intent.putExtra(key, value)
                value is Int -> intent.putExtra(key, value)
                value is Boolean -> intent.putExtra(key, value)
                value is Parcelable -> intent.putExtra(key, value)
                // Anko has no List case; there a list goes through only as Serializable.
                value is List<*> && value.all { it is Parcelable } ->
                    intent.putParcelableArrayListExtra(key, ArrayList(value.map { it as Parcelable }))
                value is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        ctx.startActivity(intent)
    }
}
