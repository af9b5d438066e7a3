/*
 * Pairs an image loaded from a URL with a name label, in one of several layouts chosen by an
 * integer XML attribute. The attribute constructors read that value through getMyTypeFrom, map it
 * to a layout in getLayoutIdFor, then inflate that layout and bind the image and name children.
 * fillValues then fills those children from Info.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.support.annotation.LayoutRes
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talneza.hotscore.R
import com.velvelix.baselibrary.extentions.setImageForUrl

class ImageWithName : FrameLayout{



    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?){
        inflateViews(getLayoutIdFrom(attrs))
    }

    @LayoutRes
    private fun getLayoutIdFrom(attrs: AttributeSet?):Int{
        val myType = getMyTypeFrom(attrs)
        return getLayoutIdFor(myType)
    }

    private fun inflateViews(@LayoutRes layoutId:Int){
        inflate(getContext(), layoutId, this)
        uImage = findViewById(R.id.image)
        uName = findViewById(R.id.name)
    }

    /**
     * Returns 0 when there are no attrs, and -1 when the attribute at index 0 of the styleable is
     * not set. Both values fall to the else branch, so for example 0 leads to the all-divisions
     * layout. The TypedArray is recycled in finally even if reading fails.
     */
    private fun getMyTypeFrom(attrs: AttributeSet?): Int {
        var type = 0
        if (attrs != null){
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageWithName, 0,0)
            try{
                type = typedArray.getInteger(0, -1)
            }finally {
                typedArray.recycle()
            }
        }
        return type
    }

    fun fillValues(info: Info){
        uImage.setImageForUrl(info.url)
        uName.text = info.name
    }

    // Maps the type read from the ImageWithName styleable to a layout.
    @LayoutRes
    private fun getLayoutIdFor(myType:Int):Int{
        return when(myType){
            1, 8 -> R.layout.name_with_image_division_inner_list_item
            2 -> R.layout.name_with_image_division_inner_standings
            3 -> R.layout.name_with_image_division_list_header
            4 -> R.layout.name_with_image_lineup_first_team
            5 -> R.layout.name_with_image_lineup_second_team
            6 -> R.layout.name_with_image_division_inner_favourite
            7 -> R.layout.name_with_image_standing_main_page

            else ->  R.layout.name_with_image_all_divisions
        }
    }

    /**
     * Assigned only by inflateViews, so each layout it can inflate must hold children with the ids
     * image and name.
     */
    lateinit var uImage:ImageView
    lateinit var uName: TextView

    data class Info(val name:String, val url:String)
}
