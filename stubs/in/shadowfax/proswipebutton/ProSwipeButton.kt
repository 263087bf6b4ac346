// Stand-in for ProSwipeButton (in.shadowfax.proswipebutton): a button that confirms when it is
// dragged to the right across most of its width (or clicked programmatically). Drawn as a plain
// solid bar with its word, white on dark grey.
package `in`.shadowfax.proswipebutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView

class ProSwipeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    interface OnSwipeListener {
        fun onSwipeConfirm()
    }

    var onSwipeListener: OnSwipeListener? = null

    init {
        if (text.isNullOrEmpty()) text = "SWIPE TO UNLOCK"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private var downX = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> if (event.x - downX >= width * 0.8f) performClick()
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        onSwipeListener?.onSwipeConfirm()
        return true
    }
}
