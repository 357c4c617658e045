/*
 * Maps Android data-binding layout resource ids and view tags to the generated binding classes of
 * the app's layouts. getLayoutId turns a root view tag of the form "layout/<name>_0" into a layout
 * id, and getDataBinder turns that id plus a view into the matching binding by calling its bind
 * method. convertBrIdToString translates a numeric binding property id back to its name through a
 * fixed lookup table. Every lookup returns 0 or null for input it does not know, and the caller
 * must handle that.
 */
package android.databinding;

import android.view.View;

import com.pellebex.pellebex.databinding.ActivitySettingBinding;
import com.pellebex.pellebex.databinding.ActivityShoppingSubmitBinding;
import com.pellebex.pellebex.databinding.ActivityUserInfoBinding;
import com.pellebex.pellebex.databinding.FragmentHome2Binding;
import com.pellebex.pellebex.databinding.FragmentHomeBinding;
import com.pellebex.pellebex.databinding.FragmentMyLayoutBinding;
import com.pellebex.pellebex.databinding.HomeTopicLeftLayoutBinding;
import com.pellebex.pellebex.databinding.HomeTopicRightLayoutBinding;
import com.pellebex.pellebex.databinding.HomeTopicTextLayoutBinding;
import com.pellebex.pellebex.databinding.MyItemLayout1Binding;
import com.pellebex.pellebex.databinding.MyItemLayoutBinding;
import com.pellebex.pellebex.databinding.SettingItemLayoutBinding;
import com.pellebex.pellebex.databinding.ShoppingSubmitItemLayoutBinding;
import com.pellebex.pellebex.databinding.UserInfoItemLayoutBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the inflated view and component to the static bind method of the generated
   * binding for that layout. An id not listed, such as 0 from a failed getLayoutId, falls through
   * to null. The cases must stay in step with getLayoutId so that every id it can return has a
   * binder.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case com.pellebex.pellebex.R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.activity_shopping_submit:
        return ActivityShoppingSubmitBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.activity_user_info:
        return ActivityUserInfoBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.fragment_home2:
        return FragmentHome2Binding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.fragment_my_layout:
        return FragmentMyLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.home_topic_left_layout:
        return HomeTopicLeftLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.home_topic_right_layout:
        return HomeTopicRightLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.home_topic_text_layout:
        return HomeTopicTextLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.my_item_layout:
        return MyItemLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.my_item_layout1:
        return MyItemLayout1Binding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.setting_item_layout:
        return SettingItemLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.shopping_submit_item_layout:
        return ShoppingSubmitItemLayoutBinding.bind(view, bindingComponent);
      case com.pellebex.pellebex.R.layout.user_info_item_layout:
        return UserInfoItemLayoutBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * Returns null for every layout id and view array, so multi-view roots never get a binding from
   * this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  int getLayoutId(String tag) {
    // A null tag yields 0 before hashCode is called, because calling it on null would throw.
    if (tag == null) {
      return 0;
    }
    // The switch on String.hashCode is a cheap first jump, and each case then confirms with equals
    // because different strings can share a hash. For example, "layout/fragment_home_0" lands in
    // its case, passes equals and returns R.layout.fragment_home, while another string with the
    // same hash breaks out and gets 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1467866375: {
        if(tag.equals("layout/my_item_layout_0")) {
          return com.pellebex.pellebex.R.layout.my_item_layout;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.pellebex.pellebex.R.layout.activity_setting;
        }
        break;
      }
      case -1389852700: {
        if(tag.equals("layout/fragment_my_layout_0")) {
          return com.pellebex.pellebex.R.layout.fragment_my_layout;
        }
        break;
      }
      case -1212409230: {
        if(tag.equals("layout/shopping_submit_item_layout_0")) {
          return com.pellebex.pellebex.R.layout.shopping_submit_item_layout;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.pellebex.pellebex.R.layout.fragment_home;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return com.pellebex.pellebex.R.layout.activity_user_info;
        }
        break;
      }
      case -236115078: {
        if(tag.equals("layout/fragment_home2_0")) {
          return com.pellebex.pellebex.R.layout.fragment_home2;
        }
        break;
      }
      case 306517811: {
        if(tag.equals("layout/setting_item_layout_0")) {
          return com.pellebex.pellebex.R.layout.setting_item_layout;
        }
        break;
      }
      case 347094933: {
        if(tag.equals("layout/activity_shopping_submit_0")) {
          return com.pellebex.pellebex.R.layout.activity_shopping_submit;
        }
        break;
      }
      case 561979205: {
        if(tag.equals("layout/user_info_item_layout_0")) {
          return com.pellebex.pellebex.R.layout.user_info_item_layout;
        }
        break;
      }
      case 822557698: {
        if(tag.equals("layout/home_topic_text_layout_0")) {
          return com.pellebex.pellebex.R.layout.home_topic_text_layout;
        }
        break;
      }
      case 1155167848: {
        if(tag.equals("layout/home_topic_left_layout_0")) {
          return com.pellebex.pellebex.R.layout.home_topic_left_layout;
        }
        break;
      }
      case 1740739930: {
        if(tag.equals("layout/my_item_layout1_0")) {
          return com.pellebex.pellebex.R.layout.my_item_layout1;
        }
        break;
      }
      case 2098013417: {
        if(tag.equals("layout/home_topic_right_layout_0")) {
          return com.pellebex.pellebex.R.layout.home_topic_right_layout;
        }
        break;
      }
    }
    // 0 means no known layout; since resource ids are never 0, getDataBinder finds no case for it
    // and returns null.
    return 0;
  }
  String convertBrIdToString(int id) {
    // Valid ids run from 0 to sKeys.length - 1, which is 0 to 8. Negative or larger ids give null,
    // so id 9 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Index i holds the property name for id i, so id 0 is "_all" and id 6 is "item". As a nested
   * static class, its array is built only when first accessed.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"category"
      ,"categorys"
      ,"contents"
      ,"context"
      ,"info"
      ,"item"
      ,"items"
      ,"key"};
  }
}
