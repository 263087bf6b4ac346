/*
 * Collects an image description in a bottom sheet that back press or an outside tap cannot close,
 * and hands the text to the host activity. The host must implement OnDescriptionSet. onAttach
 * stores the host as the listener before onCreateView wires the button, so the click handler can
 * rely on it being set.
 */
package com.garviren.spac_pro.ui.homescreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.garviren.spac_pro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.widget.EditText
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddImageDescriptionFragment: BottomSheetDialogFragment(){

    private lateinit var mListener: OnDescriptionSet

    companion object {
        /**
         * Builds a non-cancelable instance, so the sheet closes through the button's dismiss call
         * rather than by back press or an outside tap.
         */
        fun show(fragmentManager: FragmentManager){
            AddImageDescriptionFragment().apply {
                isCancelable = false
            }.run {
                show(fragmentManager, "AddImageDescriptionFragment")
            }
        }
    }

    interface OnDescriptionSet {
        fun onDescriptionSet(description: String)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vv = layoutInflater.inflate(R.layout.fragment_add_image_description, container)

        vv.btn_set_description.onClick {
            // Empty input keeps the sheet open and shows an inline error. Any non-empty text, even
            // spaces alone, goes to the listener before the sheet dismisses itself.
            if (vv.et_description.text.isEmpty()){
                vv.et_description.error = "Please set image description"
            }else {
                mListener.onDescriptionSet(vv.et_description.text.toString())
                dismiss()
            }
        }

        return vv
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the interface fails here, when the fragment
        // attaches, rather than later on click.
        try {
            mListener = activity as OnDescriptionSet
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity!!.toString()
                        + " must implement OnCompleteListener"
            )
        }
    }

}

/**
 * Each access does a fresh findViewById lookup on the inflated root.
 */
private val View.btn_set_description: View get() = findViewById(R.id.btn_set_description)
private val View.et_description: EditText get() = findViewById(R.id.et_description)
