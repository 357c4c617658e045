/*
 * Lets the reader pick a page background colour from four radio buttons and applies it by
 * switching the reader's colour profile. initView reads the current profile name, checks the
 * matching button and then registers this fragment as the group's listener. onCheckedChanged maps
 * the checked id back to a profile name and runs a SwitchProfileAction through the shared reader
 * app.
 */
package com.pellebex.pellebex.reader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseFragment;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.SwitchProfileAction;

public class BackgroundColorFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.white)
    RadioButton white;
    @BindView(R.id.yellow)
    RadioButton yellow;
    @BindView(R.id.purple)
    RadioButton purple;
    @BindView(R.id.green)
    RadioButton green;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    View rootView;

    FBReaderApp fbReaderApp;

    @Override
    protected void initView(Bundle savedInstanceState) {
        rootView = mRootView;
        // The reader app is kept in a field because onCheckedChanged runs the profile switch
        // through it later.
        fbReaderApp = (FBReaderApp)FBReaderApp.Instance();
        String colorProfileName = fbReaderApp.getColorProfileName();
        // In the dark profile every colour button is disabled and the panel gets the night
        // background, so no choice can be made; no button is checked in that case.
        if(TextUtils.equals(colorProfileName, "defaultDark")) {
            white.setEnabled(false);
            yellow.setEnabled(false);
            purple.setEnabled(false);
            green.setEnabled(false);
            rootView.setBackgroundResource(R.color.night_bg);
        } else if(TextUtils.equals(colorProfileName, "yellow")) {
            radioGroup.check(R.id.yellow);
        } else if(TextUtils.equals(colorProfileName, "purple")) {
            radioGroup.check(R.id.purple);
        } else if(TextUtils.equals(colorProfileName, "green")) {
            radioGroup.check(R.id.green);
        } else {
            // Any other name, including "defaultLight", falls through to white.
            radioGroup.check(R.id.white);
        }
        // The listener is attached only after the initial check above, so that check does not
        // itself trigger a profile switch; in the dark profile it is never attached.
        if(!TextUtils.equals(colorProfileName, "defaultDark")) {
            radioGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reader_choice_color_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String profileName;
        switch (checkedId) {
            case R.id.yellow:
                profileName = "yellow";
                break;
            case R.id.purple:
                profileName = "purple";
                break;
            case R.id.green:
                profileName = "green";
                break;
            case R.id.white:
            // White and any unknown id map to "defaultLight", not "white", which matches initView
            // treating every unmatched name as white.
            default:
                profileName = "defaultLight";
                break;
        }
        // The switch runs under the action id "night" whichever colour was chosen.
        fbReaderApp.runAction("night", new SwitchProfileAction(fbReaderApp, profileName));
    }
}
