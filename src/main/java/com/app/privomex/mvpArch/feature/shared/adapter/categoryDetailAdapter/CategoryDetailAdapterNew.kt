/*
 * Shows a list of vendor entries in a RecyclerView, where a null entry becomes a footer row and
 * each other entry becomes a content row, with a banner image when it has one. getItemViewType
 * sorts entries into three view types, onCreateViewHolder inflates a layout for each type, and
 * onBindViewHolder fills content rows from the DTO. updateFavourite and setFavourite change the
 * favourite flag in the shared list and ask for a rebind. The favourite-icon click closure is
 * given this adapter, the list and the disposables.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.listener.CategoryDetailClickListener
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailViewHolderCheckLoginStatusClosure
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CategoryDetailViewHolderCheckLoginStatusClosure2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.onClick
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable

/**
 * The list is held by reference and changed in place by the favourite methods, so outside code
 * sees the same changes; the flag parameter is not stored.
 */
class CategoryDetailAdapterNew(private val context: Context?, private val subCategories: ArrayList<HomeSubCategoryDTO?>, private val clickListener: CategoryDetailClickListener, flag: Boolean, private val emptyListener: EmptyListener,private val disposables:CompositeDisposable):RecyclerView.Adapter<CategoryDetailViewHolder>() {
	/**
	 * Holds the holder bound most recently, because onBindViewHolder sets it on each content bind;
	 * calling setFavourite before any content row is bound throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var holder: CategoryDetailViewHolder

	// Removes the item when it is no longer a favourite, otherwise re-inserts it at the given position
	fun updateFavourite(isFavourite:Boolean?, position: Int?, homeSubCategoryDTO: HomeSubCategoryDTO?){
		// A false flag removes the entry at position; true or null inserts homeSubCategoryDTO
		// there and marks it favourite, so the list size changes by one either way.
		if(isFavourite==false){
			subCategories[position?:-1]?.isFavouriteInt=false
			subCategories.removeAt(position?:-1)
			notifyItemRemoved(position?:-1)
		}else{
			subCategories.add(position?:-1,homeSubCategoryDTO)
			subCategories[position?:-1]?.isFavouriteInt=true
			notifyItemInserted(position?:-1)
		}
		notifyDataSetChanged()
	}
	/**
	 * Changes the icon on the last bound holder, which is not always the row at position; the
	 * notifyItemChanged rebind then draws the right icon from isFavouriteInt for logged-in users.
	 */
	fun setFavourite(isFavourite: Boolean?, position: Int?) {
		if(isFavourite==true){
			holder.favouriteIcon.setImageResource(R.drawable.ic_filter_marked)
			subCategories[position?:-1]?.isFavouriteInt=true
		}else{
			holder.favouriteIcon.setImageResource(R.drawable.ic_filter)
			subCategories[position?:-1]?.isFavouriteInt=false
		}

		notifyItemChanged(position?:-1)
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return subCategories.size
	}

	/**
	 * For example, a null entry gives FOOTER, an entry with image "x.jpg" gives CONTENT_IMAGE, and
	 * an entry whose image is null or "" gives CONTENT.
	 */
	override fun getItemViewType(position: Int): Int {
		return when {
			subCategories[position] == null -> {
				ViewType.FOOTER.ordinal
			}
			subCategories[position]?.image!=null&&subCategories[position]?.image!!.isNotEmpty() -> {
				ViewType.CONTENT_IMAGE.ordinal
			}
			else -> {
				ViewType.CONTENT.ordinal
			}
		}
	}

	override fun onBindViewHolder(holder: CategoryDetailViewHolder, position: Int) {
		// Footer rows get no binding at all.
		if (getItemViewType(position) == ViewType.CONTENT.ordinal||getItemViewType(position) == ViewType.CONTENT_IMAGE.ordinal) {

			this.holder=holder
			val category = subCategories[position]
			val bottomDivider=holder.bottomDivider
			val etaText=holder.priceText
			val textView=holder.overlayView
			val reviewCount=holder.reviewCountText
			// The overlay view is hidden only on the row at adapter position 0.
			if(holder.absoluteAdapterPosition==0){
				textView?.visibility=View.GONE

			}else{
				textView?.visibility=View.VISIBLE
			}
			holder.titleText?.text = category?.name
			val iconImage=holder.chevronIcon
			val timeText=holder.closedIcon
			val imageView=holder.promoIcon
			val promoText=holder.discountText
			val tempText=holder.openingText

			val divide=holder.divider
			val secondDivide=holder.separator
			val freeShippingText=holder.labelText
			val cuisine=SpannableStringBuilder()
			val cuisineString= SpannableString(category?.vendorLocation ?: "")
			cuisine.append(cuisineString)
			// This block sets the separator, but the estimated-time block below sets it again, so
			// a row with a distance and no estimated time ends up with the separator GONE.
			if(category?.deliveryDistanceString!=null&&category.deliveryDistanceString!!.isNotEmpty()){
				tempText?.visibility= View.VISIBLE
				imageView?.visibility= View.VISIBLE
				secondDivide?.visibility=View.VISIBLE
				tempText?.text=category.deliveryDistanceString
			}else{
				tempText?.visibility= View.GONE
				imageView?.visibility= View.GONE
				secondDivide?.visibility=View.GONE
			}

			holder?.subtitleText?.setText( cuisine, TextView.BufferType.SPANNABLE)
			holder.ratingText?.text=category?.cuisine?.trim { it <= ' ' }?:""

			// The opening-hours label is the text_open_on string joined directly to openingHours,
			// and the result is used as the format string.
			etaText?.text = String.format(context?.getString(R.string.text_open_on)+category?.openingHours)



			if(category?.estimatedTime!=null&&category.estimatedTime!!.isNotEmpty()){
				timeText?.visibility= View.VISIBLE
				promoText?.visibility= View.VISIBLE
				secondDivide?.visibility= View.VISIBLE
				promoText?.text=category.estimatedTime
				divide?.visibility=View.VISIBLE
			}else{
				timeText?.visibility= View.GONE
				promoText?.visibility= View.GONE
				secondDivide?.visibility= View.GONE
				divide?.visibility=View.GONE
			}


			// This block runs after the estimated-time block, so it alone decides whether the
			// divider shows: it is visible only when a delivery charge is present.
			if(category?.deliveryCharge?.charge!=null&&category.deliveryCharge?.charge!!.isNotEmpty()) {
				freeShippingText?.visibility=View.VISIBLE
				iconImage?.visibility=View.VISIBLE
				divide?.visibility=View.VISIBLE
				freeShippingText?.text=category.deliveryCharge?.charge
			}else{
				freeShippingText?.visibility=View.GONE
				iconImage?.visibility=View.GONE
				divide?.visibility=View.GONE
			}
			// Only full "#RRGGBB" colour strings are applied
			if(category?.deliveryCharge?.color?:""!=""&&category?.deliveryCharge?.color!!.length==7){
				if(freeShippingText!=null){
					freeShippingText.setTextColor(android.graphics.Color.parseColor(category?.deliveryCharge?.color))
				}
			}
			// A null or 0 fontSize keeps the layout's size; any other value is applied in sp
			// units.
			if(category?.deliveryCharge?.fontSize!=null&&  category?.deliveryCharge?.fontSize!=0){
				freeShippingText?.textSize=category?.deliveryCharge?.fontSize!!.toFloat()
			}
			val actionImage=holder.favouriteIcon
			// INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
			// for logged-out users.
			if (Util.isLoggedIn()){
				actionImage.visibility= View.VISIBLE
				if (category?.isFavouriteInt==true) actionImage.setImageResource(R.drawable.ic_filter_marked)
				else actionImage.setImageResource(R.drawable.ic_filter)
			}else actionImage.visibility= View.INVISIBLE

			// Click handlers are set again on every bind, so a recycled holder never keeps the
			// closure of its earlier entry.
			holder.itemView.onClick(CategoryDetailViewHolderCheckLoginStatusClosure(clickListener, holder))
			actionImage.onClick(CategoryDetailViewHolderCheckLoginStatusClosure2(context,category, holder,disposables,this,subCategories,emptyListener))

			val notificationContainer=holder.deliveryContainer
			val closingText=holder.addressText
			// A null or empty vendorNotice hides both the container and its text; a colour is
			// applied only when vendorNoticeColor is non-empty, and parseColor throws on text it
			// cannot parse.
			when(category?.vendorNotice){
				null->{
					notificationContainer.visibility=View.GONE
					closingText.visibility=View.GONE
				}
				else->{
					when {
						category.vendorNotice!!.isNotEmpty() -> {
							closingText.text=category.vendorNotice
							if(category.vendorNoticeColor!=null&& category.vendorNoticeColor!!.isNotEmpty()){
								closingText.setTextColor(android.graphics.Color.parseColor( category.vendorNoticeColor))
							}
							notificationContainer.visibility=View.VISIBLE
							closingText.visibility=View.VISIBLE
						}
						else -> {
							notificationContainer.visibility=View.GONE
							closingText.visibility=View.GONE
						}
					}
				}
			}
			val logo=holder.logoImage
			// Loading the placeholder when there is no logo replaces any logo left from the
			// recycled row's earlier entry.
			if(category?.logo!=null&&category.logo!!.isNotEmpty()){

				Glide.with(logo.context)
					.load(category.logo) // image url
					.placeholder(R.drawable.placeholder) // any placeholder to load at start
					.error(R.drawable.placeholder)  // any image in case of error
					.into(logo)  // imageview object
			}else{
				Glide.with(logo.context)
					.load(R.drawable.placeholder)
					.into(logo)
			}
			val contentImage=holder.bannerImage
			val tempTextView=holder.etaText
			// In both content types, a vendor with isVendorClosed() == 1 shows vendorCloseLabel in
			// place of the opening-hours text.
			if(holder.itemViewType==ViewType.CONTENT.ordinal){
				if(category!=null&&category.isVendorClosed()==1){
					tempTextView?.visibility=View.VISIBLE
					tempTextView?.text=category.vendorCloseLabel
					etaText?.visibility= View.GONE}else{
					etaText?.visibility= View.VISIBLE
					tempTextView?.visibility=View.GONE
				}





			}else if(holder.itemViewType==ViewType.CONTENT_IMAGE.ordinal){
				if(category!=null&&category.isVendorClosed()==1){
					tempTextView?.visibility=View.VISIBLE
					etaText?.visibility= View.GONE
					tempTextView?.text=category.vendorCloseLabel
				}
				else{
					tempTextView?.visibility=View.GONE
					etaText?.visibility= View.VISIBLE
				}

				// Captions are set to empty strings each time, so none remain from an earlier
				// bind.
				if(category?.image!=null&&category.image!!.isNotEmpty()){
					contentImage?.setImageWithoutAnim(
						category.image
					)
					contentImage?.setCaptions("","")
				}else{
					contentImage?.setImage(R.drawable.no_category_image)
				}
			}
			val discountContainer=holder.ratingContainer
			// The promo container shows only for non-empty promoText, which goes into nameText.
			when (category?.promoText) {
				null -> {
					discountContainer.visibility=View.GONE
				}

				else -> {
					when {
						category.promoText!!.isNotEmpty() -> {
						 discountContainer.visibility=View.VISIBLE
						 holder.nameText?.text=category.promoText
		         }
						else -> {
							discountContainer.visibility=View.GONE
						}
					}
				}
			}
			// The value is hidden for "" and "0.00"; any other value, such as "1.50", is shown
			// along with the bottom divider.
			if (category?.dormeNixString != "" && category?.dormeNixString != "0.00") {
				reviewCount?.text = category?.dormeNixString.toString()
				bottomDivider?.visibility=View.VISIBLE
				reviewCount?.visibility=View.VISIBLE
			}
			else{

				reviewCount?.visibility=View.GONE
				bottomDivider?.visibility=View.GONE
			}

		}
	}

	/**
	 * Any view type that is neither FOOTER nor CONTENT inflates the image row layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDetailViewHolder {
		var itemView: View? = null
		if (viewType == ViewType.FOOTER.ordinal) {
			itemView=LayoutInflater.from(parent.context).inflate(R.layout.footer_layout, parent, false)
    }else if(viewType==ViewType.CONTENT.ordinal){
			itemView=LayoutInflater.from(parent.context).inflate(R.layout.row_on_demand, parent, false)
    }else{
			itemView=LayoutInflater.from(parent.context).inflate(R.layout.row_on_demand_for_image, parent, false)

		}
		return CategoryDetailViewHolder(itemView!!)
	}


	/**
	 * The view types are these ordinals, so getItemViewType, onCreateViewHolder and
	 * onBindViewHolder must keep comparing against the same enum.
	 */
	enum class ViewType {
		FOOTER, CONTENT,CONTENT_IMAGE
	}
}
