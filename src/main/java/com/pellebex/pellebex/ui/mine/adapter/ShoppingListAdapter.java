/*
 * Shows products as cards with an image, a name and one button whose job depends on edit mode.
 * onCreateViewHolder inflates each row with a top margin, and ViewHolder.update sets alternating
 * side margins, loads the image and reshapes it to the image's proportions, then wires the button.
 * Outside edit mode the button opens the product's detail page, as a tap on the row does. In edit
 * mode it asks for confirmation, calls DataProvider.deleteMyLike and removes the item when the
 * server reports success.
 */
package com.pellebex.pellebex.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.utils.ImageUtil;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.model.bean.ListProduct;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.ui.mine.activity.ShoppingDetailActivity;

import rx.functions.Action1;

public class ShoppingListAdapter extends BaseAdapter<ListProduct, ShoppingListAdapter.ViewHolder> {

    /**
     * Read by update on each bind; setShowBuy and setEdit only change the flags, so rows already
     * on screen keep their old button until they are bound again.
     */
    boolean isShowBuy = true;
    boolean isEdit;

    public ShoppingListAdapter(Context context) {
        this(context, false);
    }

    public ShoppingListAdapter(Context context, boolean isEdit) {
        super(context);
        this.isEdit = isEdit;
    }

    public void setShowBuy(boolean showBuy) {
        isShowBuy = showBuy;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops any layout params from the XML root, so they are
        // built here: full width, content height and a 10 dp top margin.
        View inflate = View.inflate(mContext, R.layout.shopping_list_item, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dip2px = UIUtil.dip2px(mContext, 10);
        layoutParams.topMargin = dip2px;
        inflate.setLayoutParams(layoutParams);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        ListProduct dataBean = getItem(position);
        ShoppingDetailActivity.startActivity(mContext, dataBean.getMid());
    }

    class ViewHolder extends BaseAdapter.ViewHolder<ListProduct> {

        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.buy)
        Button buyBtn;

        Activity activity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row's context is the adapter's context used for inflation, so the adapter must
            // be created with an Activity or this cast throws ClassCastException; the activity is
            // later used for the dialog and the delete request.
            activity = (Activity) itemView.getContext();
        }

        @Override
        public void update(BaseAdapter adapter, int position, ListProduct data) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            Context context = itemView.getContext();
            int dip2px = UIUtil.dip2px(context, 15);
            int half = dip2px / 2;
            // Even positions get the full 15 dp on the left and half on the right, odd ones the
            // reverse; for example if 15 dp is 45 px, even rows get 45 and 22, odd rows 22 and 45.
            if (position % 2 == 0) {
                params.leftMargin = dip2px;
                params.rightMargin = half;
            } else {
                params.leftMargin = half;
                params.rightMargin = dip2px;
            }
            // Resets the ratio left by a recycled row's previous image; once the final image
            // arrives its width over height is applied, e.g. 600 by 400 gives 1.5.
            image.setAspectRatio(0);
            ImageUtil.loadImage(image, data.getUrl(), new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (imageInfo != null) {
                        image.setAspectRatio(imageInfo.getWidth() / (float) imageInfo.getHeight());
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            });
            name.setText(data.getName());
            if (((ShoppingListAdapter) adapter).isEdit) {
                buyBtn.setText(R.string.delete);
                buyBtn.setVisibility(View.VISIBLE);
                RxView.clicks(buyBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ButtonDialog dialog = new ButtonDialog(activity);
                        dialog.setPositiveButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //确认删除
                                // Kept under another name because onSuccess's parameter is also
                                // called data and would hide the bound product.
                                final ListProduct item = data;
                                DataProvider.deleteMyLike(activity, data.getId(), new GsonHttpConnection.OnResultListener<Msg>() {
                                    @Override
                                    public void onSuccess(Msg data) {
                                        // The deleted item's position is looked up when the reply
                                        // arrives, so earlier removals are already accounted for.
                                        ShoppingListAdapter listAdapter = (ShoppingListAdapter) adapter;
                                        // Matched by reference, so only the same object is
                                        // removed; if it is no longer in the list nothing changes.
                                        // notifyDataSetChanged redraws every row, which also
                                        // recomputes the even and odd margins for the shifted
                                        // positions.
                                        for (int i = 0; i < listAdapter.getItemCount(); i++) {
                                            if (listAdapter.getItem(i) == item) {
                                                adapter.remove(i);
                                                adapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(int resultCode, String errorMsg) {

                                    }
                                });
                            }
                        });
                        dialog.setContent(R.string.delete_tip);
                        dialog.show();
                    }
                });
            } else {
                String shopurl = data.getShopurl();
                // Takes the text from the last dot on, so a link ending in photo.jpeg yields .jpeg
                // and counts as an image; a null link gives -1 and skips the check.
                int index = shopurl == null ? -1 : shopurl.lastIndexOf(".");
                boolean invalid = false;
                if (index != -1) {
                    invalid = shopurl.substring(index).contains("jpeg");//链接指向图片
                }
                // The button is hidden when buying is switched off, or the link is null, empty,
                // the text undefined, or points to a jpeg image.
                if (!isShowBuy || TextUtils.isEmpty(shopurl) || "undefined".equals(shopurl) || invalid) {
                    buyBtn.setVisibility(View.GONE);
                } else {
                    buyBtn.setVisibility(View.VISIBLE);
                }
                buyBtn.setText(R.string.go_to_buy);
                // Opens the same detail page as a tap on the row, not the shop link.
                RxView.clicks(buyBtn).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ShoppingDetailActivity.startActivity(context, data.getMid());
                    }
                });
            }
        }
    }
}
