package com.pellebex.pellebex.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.model.bean.MyItem;

import java.util.List;

/**
 * Data binding of R.layout.fragment_my_layout (ui.mine.fragment.MyFragment): its "items" variable
 * fills the function rows, one MyItem per row in the order MyFragment builds them (its ICONS and
 * R.array.my_items). A row shows the item's icon in its first ImageView, the name in its first
 * TextView and a count above zero in its second TextView.
 */
public class FragmentMyLayoutBinding {
  /**
   * The order must match the items list, because the i-th item fills the row with the i-th id.
   */
  private static final int[] ITEM_IDS = {
      R.id.my_collection,
      R.id.my_book_list,
      R.id.vip,
      R.id.my_dongtai,
      R.id.my_history,
      R.id.my_zhuanji,
      R.id.my_cao_gao_xiang,
      R.id.my_likes,
      R.id.msg_center,
      R.id.friend_cycle,
      R.id.kefu,
  };

  @NonNull
  private final View rootView;

  private FragmentMyLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMyLayoutBinding bind(@NonNull View rootView) {
    return new FragmentMyLayoutBinding(rootView);
  }

  public void setItems(@Nullable List<MyItem> items) {
    if (items == null) {
      return;
    }
    // Stops at the shorter of rows and items. Items beyond the rows are dropped, and rows beyond
    // the items keep their layout content.
    for (int i = 0; i < ITEM_IDS.length && i < items.size(); i++) {
      View row = rootView.findViewById(ITEM_IDS[i]);
      // A missing id, or a row that is not a ViewGroup, is skipped.
      if (row instanceof ViewGroup) {
        bindItem((ViewGroup) row, items.get(i));
      }
    }
  }

  private static void bindItem(ViewGroup row, MyItem item) {
    ImageView icon = null;
    TextView name = null;
    TextView count = null;
    // Only direct children are searched; a view nested inside another group is not found.
    for (int i = 0; i < row.getChildCount(); i++) {
      View child = row.getChildAt(i);
      if (child instanceof ImageView && icon == null) {
        icon = (ImageView) child;
      } else if (child instanceof TextView) {
        if (name == null) {
          name = (TextView) child;
        } else if (count == null) {
          count = (TextView) child;
        }
      }
    }
    if (icon != null) {
      icon.setImageDrawable(item.getIcon());
    }
    if (name != null) {
      name.setText(item.getName());
    }
    if (count != null) {
      // A count of zero or less hides the view, though its text is still set.
      count.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
      count.setText(String.valueOf(item.getCount()));
    }
  }
}
