/*
 * Maps this module's layout resource ids to their binding classes for the data binding library,
 * and maps tag strings and variable ids back to ids and names. A layout resource id is first
 * turned into a small local index by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that
 * index, checks that the root view's tag is the expected "layout/<name>_0" string, and builds the
 * matching binding. getLayoutId does the reverse through InnerLayoutIdLookup, going from a tag
 * string to a resource id. convertBrIdToString reads InnerBrLookup, and collectDependencies lists
 * the mappers of two other modules so that they are consulted along with this one.
 */
package com.pellebex.pellebex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellebex.pellebex.databinding.ActivitySettingBindingImpl;
import com.pellebex.pellebex.databinding.ActivityShoppingSubmitBindingImpl;
import com.pellebex.pellebex.databinding.ActivityUserInfoBindingImpl;
import com.pellebex.pellebex.databinding.FragmentCommuityBindingImpl;
import com.pellebex.pellebex.databinding.FragmentMyLayoutBindingImpl;
import com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBindingImpl;
import com.pellebex.pellebex.databinding.HomeTopicRightLayoutBindingImpl;
import com.pellebex.pellebex.databinding.HomeTopicTextLayoutBindingImpl;
import com.pellebex.pellebex.databinding.MyItemLayout1BindingImpl;
import com.pellebex.pellebex.databinding.MyItemLayoutBindingImpl;
import com.pellebex.pellebex.databinding.SettingItemLayoutBindingImpl;
import com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBindingImpl;
import com.pellebex.pellebex.databinding.UserInfoItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts". The check in getDataBinder depends on that.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_ACTIVITYSHOPPINGSUBMIT = 2;

  private static final int LAYOUT_ACTIVITYUSERINFO = 3;

  private static final int LAYOUT_FRAGMENTCOMMUITY = 4;

  private static final int LAYOUT_FRAGMENTMYLAYOUT = 5;

  private static final int LAYOUT_HOMETOPICLEFTLAYOUT = 6;

  private static final int LAYOUT_HOMETOPICRIGHTLAYOUT = 7;

  private static final int LAYOUT_HOMETOPICTEXTLAYOUT = 8;

  private static final int LAYOUT_MYITEMLAYOUT = 9;

  private static final int LAYOUT_MYITEMLAYOUT1 = 10;

  private static final int LAYOUT_SETTINGITEMLAYOUT = 11;

  private static final int LAYOUT_SHOPPINGSUBMITITEMLAYOUT = 12;

  private static final int LAYOUT_USERINFOITEMLAYOUT = 13;

  /**
   * Holds 13 entries, from R.layout id to local index. Adding a layout needs an entry here, a new
   * constant above, a case in getDataBinder and a tag in InnerLayoutIdLookup, all kept in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout gets a distinct index from 1 to 13. Two layouts sharing an index would send both
    // to the same case and tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_submit, LAYOUT_ACTIVITYSHOPPINGSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commuity, LAYOUT_FRAGMENTCOMMUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_layout, LAYOUT_FRAGMENTMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_topic_left_layout, LAYOUT_HOMETOPICLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_topic_right_layout, LAYOUT_HOMETOPICRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_topic_text_layout, LAYOUT_HOMETOPICTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_item_layout, LAYOUT_MYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_item_layout1, LAYOUT_MYITEMLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_layout, LAYOUT_SETTINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_submit_item_layout, LAYOUT_SHOPPINGSUBMITITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_item_layout, LAYOUT_USERINFOITEMLAYOUT);
  }

  /**
   * A layout id that is not in the table returns null, leaving it to another mapper. A known id
   * with a null tag throws RuntimeException, and a tag other than the expected string throws
   * IllegalArgumentException. Example: R.layout.setting_item_layout gives index 11, and the tag
   * "layout/setting_item_layout_0" gives a new SettingItemLayoutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes after the index test, so an untagged view only throws for layouts this
      // mapper owns.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          // equals is called on the literal rather than on the tag, so a tag that is not a String
          // simply fails the match and reaches the exception below.
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGSUBMIT: {
          if ("layout/activity_shopping_submit_0".equals(tag)) {
            return new ActivityShoppingSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUITY: {
          if ("layout/fragment_commuity_0".equals(tag)) {
            return new FragmentCommuityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commuity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLAYOUT: {
          if ("layout/fragment_my_layout_0".equals(tag)) {
            return new FragmentMyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPICLEFTLAYOUT: {
          if ("layout/home_topic_left_layout_0".equals(tag)) {
            return new HomeTopicLeftLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_topic_left_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPICRIGHTLAYOUT: {
          if ("layout/home_topic_right_layout_0".equals(tag)) {
            return new HomeTopicRightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_topic_right_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPICTEXTLAYOUT: {
          if ("layout/home_topic_text_layout_0".equals(tag)) {
            return new HomeTopicTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_topic_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMLAYOUT: {
          if ("layout/my_item_layout_0".equals(tag)) {
            return new MyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYITEMLAYOUT1: {
          if ("layout/my_item_layout1_0".equals(tag)) {
            return new MyItemLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_item_layout1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMLAYOUT: {
          if ("layout/setting_item_layout_0".equals(tag)) {
            return new SettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGSUBMITITEMLAYOUT: {
          if ("layout/shopping_submit_item_layout_0".equals(tag)) {
            return new ShoppingSubmitItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_submit_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOITEMLAYOUT: {
          if ("layout/user_info_item_layout_0".equals(tag)) {
            return new UserInfoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this line. Every case above either returns or throws.
    return null;
  }

  /**
   * A null or empty array returns null. Only views[0] is checked for a tag, and the switch below
   * has no cases, so even a known layout with a tagged first view ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view still throws before the switch is reached.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag or an unregistered tag gives 0, the same value used for "not found" elsewhere. For
   * example, "layout/my_item_layout1_0" returns R.layout.my_item_layout1.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup class is nested, so its map is built on first use under Java class initialisation
    // rules.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id that has no entry, so unknown ids come back as null.
   * For example, 6 gives "items" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list with fresh mapper instances is built on every call. The order is the androidx base
   * adapters first, then the qmlibrary module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pellebex.qmlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names keyed by their ids 0 to 8. The names must agree with the ids the bindings
   * use, such as BR.items in ActivitySettingBindingImpl.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "categorys");
      sKeys.put(2, "item");
      sKeys.put(3, "contents");
      sKeys.put(4, "context");
      sKeys.put(5, "category");
      sKeys.put(6, "items");
      sKeys.put(7, "key");
      sKeys.put(8, "info");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key must match the literal
   * checked in getDataBinder, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_setting_0", com.pellebex.pellebex.R.layout.activity_setting);
      sKeys.put("layout/activity_shopping_submit_0", com.pellebex.pellebex.R.layout.activity_shopping_submit);
      sKeys.put("layout/activity_user_info_0", com.pellebex.pellebex.R.layout.activity_user_info);
      sKeys.put("layout/fragment_commuity_0", com.pellebex.pellebex.R.layout.fragment_commuity);
      sKeys.put("layout/fragment_my_layout_0", com.pellebex.pellebex.R.layout.fragment_my_layout);
      sKeys.put("layout/home_topic_left_layout_0", com.pellebex.pellebex.R.layout.home_topic_left_layout);
      sKeys.put("layout/home_topic_right_layout_0", com.pellebex.pellebex.R.layout.home_topic_right_layout);
      sKeys.put("layout/home_topic_text_layout_0", com.pellebex.pellebex.R.layout.home_topic_text_layout);
      sKeys.put("layout/my_item_layout_0", com.pellebex.pellebex.R.layout.my_item_layout);
      sKeys.put("layout/my_item_layout1_0", com.pellebex.pellebex.R.layout.my_item_layout1);
      sKeys.put("layout/setting_item_layout_0", com.pellebex.pellebex.R.layout.setting_item_layout);
      sKeys.put("layout/shopping_submit_item_layout_0", com.pellebex.pellebex.R.layout.shopping_submit_item_layout);
      sKeys.put("layout/user_info_item_layout_0", com.pellebex.pellebex.R.layout.user_info_item_layout);
    }
  }
}
