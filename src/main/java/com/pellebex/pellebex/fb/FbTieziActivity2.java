/*
 * Lets a user compose a post (title, body, images and at most one .txt/.rar/.zip file), with
 * emoji, "#" and "@name" insertion, then uploads the attachments and publishes it. The static
 * launchers pass extras that init reads; initView builds the emoji popup and the attachment grid,
 * and initListener wires the inputs. Tapping the right title text runs postTieZi, which validates
 * and calls upload; upload queues every attachment and sends them one by one, each success
 * callback starting the next, and the last step fbReal sends the post with the collected ids.
 * mUploadedIds, keyed by absolute path, survives a failed run, so a new tap skips files that were
 * already sent.
 */
package com.pellebex.pellebex.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.utils.Log;
import android.view.KeyEvent;
import android.view.View;
import android.volley.GsonHttpConnection;
import android.volley.msg.Msg;
import android.widget.EditText;
import android.widgets.CheckSoftInputLayout;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.cybetix.bubblelib.listener.SingleListener;
import com.j256.ormlite.dao.Dao;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.event.EventTieziPost;
import com.pellebex.qmlibrary.utils.KeyBoardUtil;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityFbTiezi2Binding;
import com.pellebex.pellebex.fb.adapter.FirstAdapter;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.fb.bean.FileDraft;
import com.pellebex.pellebex.model.bean.AddImage;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UploadFileMsg;
import com.pellebex.pellebex.topic.TopicActivity;
import com.pellebex.pellebex.topic.bean.Topic;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.ui.common.activity.AddImageActivity;
import com.pellebex.pellebex.ui.common.adapter.AddImageAdapter;
import com.pellebex.pellebex.utils.JsonUtil;
import com.pellebex.pellebex.utils.UriUtils;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FbTieziActivity2 extends BaseActivity<ActivityFbTiezi2Binding> {
    private static final String TAG = "FbTieziActivity";
    /**
     * Request code given to every launcher's startActivityForResult call.
     */
    public static final int CODE_RELEASE_TIE_ZI = 0;
    /**
     * Result code set on a successful publish; it is 1, not Activity.RESULT_OK (-1), so callers
     * must compare against this constant.
     */
    public static final int CODE_RESULT_OK = 1;

    public static final String EXTRA_TASK_ID ="taskId";
    public static final String F_ID = "f_id";

    private static final String EXTRA_DRAFT = "EXTRA_DRAFT";

    private static final String EXTRA_IS_FROM_DRAFT = "EXTRA_IS_FROM_DRAFT";

    private static final String EXTRA_FID = "EXTRA_FID";

    private static final String EXTRA_P_TYPE = "EXTRA_P_TYPE";

    private static final String EXTRA_IS_RESULT = "EXTRA_IS_RESULT";
    /**
     * Request codes for the three pickers this screen starts; onActivityResult dispatches on them.
     */
    private static final int ADD_IMAGE_LIST_RESULT = 1;
    private static final int FILE_SELECT_CODE = 2;
    private static final int SELECT_FRIEND_REQUEST_CODE = 3;
    private EmojiPopup mEmojiPopup;

    /**
     * Backs the attachment grid: the two tiles from initAddImage plus one item per chosen image.
     */
    AddImageAdapter mAddImageAdapter;
    /**
     * Non-image attachments; onFileChoose replaces the whole list, so it holds at most one file
     * from the picker, and a loaded draft can add more.
     */
    List<File> mSelectFiles;

    FbDraft mFbDraft;

    /**
     * 已经上传到服务器后的数据 key为文件的绝对路径
      */
    Map<String ,String> mUploadedIds = new ArrayMap<>();

    /**
     * Cleared by any edit to the title or content and by a new image or file, and set again only
     * after fbReal succeeds.
     */
    boolean isFbSuccess = true;

    private String addImageImagePath;
    private String addFileImagePath;
    /**
     * Prefix put before a user name returned by the friend picker.
     */
    private static final String AITE="@";
    private String bid;
    private String fid;
    private boolean mIsResult=false;
    private String pType;
    private String mTaskId;

    private static final int REQUEST_CODE_PUBLISH = 256;

    /**
     * Static, so EmojiManager.install runs once per process rather than once per activity
     * instance.
     */
    private static boolean sIsInitEmoji;
    /**
     * The id passed here goes under EXTRA_P_TYPE, not EXTRA_FID, so init reads it into pType and
     * fid stays null until postTieZi gives it a default.
     */
    public static void startActivity(Activity act, String f_id) {
        if (act != null) {
            Intent intent = new Intent(act, FbTieziActivity2.class);
            intent.putExtra(EXTRA_P_TYPE, f_id);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            act.startActivityForResult(intent, CODE_RELEASE_TIE_ZI);
        }
    }

    /**
     * Result mode: with isResult true, a successful publish only returns to the caller instead of
     * also opening TopicActivity.
     */
    public static void startActivityForResult(Activity act, String fid, boolean isResult) {
        if (act != null) {
            Intent intent = new Intent(act, FbTieziActivity2.class);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            intent.putExtra(EXTRA_IS_RESULT, isResult);
            act.startActivityForResult(intent, CODE_RELEASE_TIE_ZI);
        }
    }

    /**
     * Same as the Activity overload below, but the result goes to the fragment; taskId is sent
     * with the post and echoed back in the result intent.
     */
    public static void startActivityForResult(Fragment fragment, String fid, String taskId, boolean isResult) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), FbTieziActivity2.class);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            intent.putExtra(EXTRA_IS_RESULT, isResult);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            fragment.startActivityForResult(intent, CODE_RELEASE_TIE_ZI);
        }
    }

    public static void startActivityForResult(Activity act, String fid, String taskId, boolean isResult) {
        if (act != null) {
            Intent intent = new Intent(act, FbTieziActivity2.class);
            intent.putExtra(EXTRA_FID, fid);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            intent.putExtra(EXTRA_IS_RESULT, isResult);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            act.startActivityForResult(intent, CODE_RELEASE_TIE_ZI);
        }
    }

    @Override
    protected Class<ActivityFbTiezi2Binding> getBindingClass() {
        return ActivityFbTiezi2Binding.class;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        if(!sIsInitEmoji) {
            sIsInitEmoji = true;
            EmojiManager.install(new IosEmojiProvider());
        }

        mIsResult = getIntent().getBooleanExtra(EXTRA_IS_RESULT,false);
        mTaskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        fid = getIntent().getStringExtra(EXTRA_FID);
        pType = getIntent().getStringExtra(EXTRA_P_TYPE);
        if(!TextUtils.isEmpty(pType) && "1153".equals(pType)){
            mBinding.inputContent.setHint("输入书评");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText(R.string.fb_tiezi);
        setRightText(R.string.fb);
        createEmojiPopup();
        initAddImage();
    }

    @Override
    public void initListener() {
        mBinding.inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isFbSuccess = false;
            }
        });
        mBinding.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isFbSuccess = false;
            }
        });

        mBinding.inputHelper.emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmojiPopup.toggle();
            }
        });

        mBinding.inputHelper.addChar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

                // The "#" button only affects the title; with focus in the content or nowhere it
                // does nothing.
                if(mBinding.inputTitle.isFocused()){
                    mBinding.inputTitle.append("#");
                }

            }
        });

        mBinding.inputHelper.addFriend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SelectFriendActivity.startActivity(FbTieziActivity2.this,SELECT_FRIEND_REQUEST_CODE);
            }
        });

        mAddImageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                AddImage addImage = mAddImageAdapter.getItem(position);
                String resPath = addImage.getResPath();

                // Tapping the add-image tile passes the adapter's current selection to the picker
                // so it opens with those images already ticked.
                if(TextUtils.equals(resPath,addImageImagePath)){
                   AddImageActivity.startActivityForResult(FbTieziActivity2.this, mAddImageAdapter.selectImages, ADD_IMAGE_LIST_RESULT);
                }else if(TextUtils.equals(resPath,addFileImagePath)){
                    // The add-file tile reacts only when it is the last grid item; at any other
                    // position the tap is ignored.
                    int last = mAddImageAdapter.getItemCount() - 1;
                    if(position == last){
                        Utils.showFileChooser(FbTieziActivity2.this,FILE_SELECT_CODE);
                    }
                }
            }
        });
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);

        postTieZi();
    }

    /**
     * The popup is built on a throwaway EmojiEditText that is never shown; its click and backspace
     * listeners write into whichever of the two real inputs has focus.
     */
    private void createEmojiPopup() {
        EmojiEditText text = new EmojiEditText(this);
        mBinding.activityFbTiezi.setOnResizeListener(new CheckSoftInputLayout.OnResizeListener(){

            @Override
            public void onResize(int w, int h, int oldw, int oldh) {

                // oldh is 0 on the first layout pass, so there is no earlier height to compare
                // with.
                if (oldh == 0) {
                    return;
                }
                // A width change (such as rotation) is not a keyboard event, so it is skipped.
                if (w != oldw) {
                    return;
                }

                // The root shrinking in height at the same width means the soft keyboard opened,
                // so the emoji panel is closed to avoid showing both.
                if (h < oldh) {
                    if(mEmojiPopup != null)
                        mEmojiPopup.dismiss();
                }
            }
        });

        mEmojiPopup = EmojiPopup.Builder.fromRootView(mBinding.getRoot())
                .setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
                    @Override
                    public void onEmojiPopupShown() {
                        Log.error(TAG,"onEmojiPopupShown");
                        // The reverse case: opening the emoji panel hides the soft keyboard.
                        KeyBoardUtil.hideSoftKeyboard(mActivity);
                    }
                })
                .setOnEmojiClickListener(new OnEmojiClickListener() {
                    @Override
                    public void onEmojiClick(EmojiImageView emoji, Emoji imageView) {

                        // Emoji are refused in the title: a toast is shown and nothing is
                        // inserted; with neither field focused the click is dropped.
                        if (mBinding.inputTitle.isFocused()){
                            showSuccessToast(R.string.title_can_not_input_emoji);
                        }else if(mBinding.inputContent.isFocused()){
                            mBinding.inputContent.input(imageView);
                        }

                    }
                })
                .setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
                    @Override
                    public void onEmojiBackspaceClick(View v) {

                        if (mBinding.inputTitle.isFocused()){
                            mBinding.inputTitle.backspace();
                        }else if(mBinding.inputContent.isFocused()){
                            mBinding.inputContent.backspace();
                        }


                    }
                })
                .build(text);
    }

    /**
     * Loads a saved draft by the int id in EXTRA_DRAFT (0 when absent); a SQLException is only
     * logged and leaves mFbDraft as it was, so nothing is restored.
     */
    private void initDraft(){
        Intent intent = getIntent();
        if(intent.getBooleanExtra(EXTRA_IS_FROM_DRAFT,false)){
            int draftId = intent.getIntExtra(EXTRA_DRAFT,0);
            SqliteOpenHelper sqLiteOpenHelper = new SqliteOpenHelper(this);
            try {
                Dao<FbDraft, Integer> fbDraftDao = sqLiteOpenHelper.getDao(FbDraft.class);
                mFbDraft = fbDraftDao.queryForId(draftId);
            } catch (SQLException e) {
                Log.error(TAG,"SQLException : ",e);
            }
            if(mFbDraft != null){

                initEditText(mBinding.inputTitle,mFbDraft.getTitle());
                initEditText(mBinding.inputContent,mFbDraft.getContent());

                Collection<FileDraft> fileDrafts = mFbDraft.getFileDrafts();
                if(fileDrafts != null && !fileDrafts.isEmpty()){

                    List<String> imagePaths = new ArrayList<>();

                    if(mSelectFiles == null){
                        mSelectFiles = new ArrayList<>();
                    }

                    // Draft entries are split by isImage: images go to the grid through
                    // getAddImages, the rest straight into mSelectFiles.
                    for(FileDraft file : fileDrafts){
                        if(file.isImage()){
                            imagePaths.add(file.getFilePath());
                        }else {
                            mSelectFiles.add(new File(file.getFilePath()));
                        }
                    }

                    List<AddImage> addImages = getAddImages(imagePaths);
                    if(addImages != null && !addImages.isEmpty()){
                        // Inserted at index 0, so restored images come before the two tiles added
                        // by initAddImage.
                        mAddImageAdapter.insert(0,addImages);
                    }

                }

                List<Topic> all = mFirstAdapter.getAll();
                if(all != null && !all.isEmpty()){
                    // Marks only the topic whose id equals the draft's fid as selected, and within
                    // it only the type equal to the draft's ptype; every other topic and type is
                    // deselected.
                    for(Topic topic : all){
                        if( topic.getId() == mFbDraft.getFid() ){
                            topic.setSelect(true);
                            List<TopicType> typeList = topic.getTypeList();
                            if(typeList != null && !typeList.isEmpty()){
                                for(TopicType type : typeList){
                                    if(type.getId() == mFbDraft.getPtype() ){
                                        type.setSelect(true);
                                    }else{
                                        type.setSelect(false);
                                    }
                                }
                            }
                        }else{
                            topic.setSelect(false);
                        }
                    }
                    mFirstAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Empty or null text leaves the field untouched; the cursor is moved to the end only when the
     * field has focus, e.g. restored text of length 12 puts the cursor at 12.
     */
    private void initEditText(EditText editText,CharSequence text){
        if(!TextUtils.isEmpty(text)) {
            editText.setText(text);
            if(editText.isFocused()){
                editText.setSelection(text.length());
            }
        }
    }

    FirstAdapter mFirstAdapter;

    private void initAddImage() {
        AddImage addImage = new AddImage();
        addImageImagePath = "res:///" + R.drawable.ic_add_image_tile;
        addImage.setResPath(addImageImagePath);
        addImage.setText(getText(R.string.add_image));

        AddImage addFile = new AddImage();
        addFileImagePath = "res:///" + R.drawable.ic_add_file_tile;
        addFile.setResPath( addFileImagePath);
        addFile.setText(getText(R.string.add_file));
        mAddImageAdapter = new AddImageAdapter(mContext);
        mBinding.addFileList.setAdapter(mAddImageAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        mBinding.addFileList.setLayoutManager(gridLayoutManager);
        mAddImageAdapter.addInitItem(addImage,addFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns nothing useful, so any result other than RESULT_OK is ignored
        // for all three request codes.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        switch (requestCode) {
            case ADD_IMAGE_LIST_RESULT:
                //添加图片
                onAddImageListResult(data);
                break;

            case FILE_SELECT_CODE:
                onFileChoose(data);
                break;

            case SELECT_FRIEND_REQUEST_CODE:
                onSelectFriend(data);
                break;
        }
    }

    /**
     * The picked name is appended with an "@" prefix to the focused field; with neither field
     * focused the name is dropped.
     */
    private void onSelectFriend(Intent data) {

        if (data != null) {
            String userName = data.getStringExtra("KEY_USER_NAME");
            if(userName != null){
                if(mBinding.inputTitle.isFocused()){
                    mBinding.inputTitle.append(AITE+userName);
                }else if(mBinding.inputContent.isFocused()){
                    mBinding.inputContent.append(AITE+userName);
                }
            }
        }
    }

    private void onAddImageListResult(Intent data){
        // The picker returns the full new selection, not a delta; it becomes the adapter's
        // selectImages so the next picker launch starts from it.
        ArrayList<String> completeSelectImages = data.getStringArrayListExtra("select_image_list");
        List<AddImage> addImages = getAddImages(completeSelectImages);
        mAddImageAdapter.selectImages = completeSelectImages;
        //clear select operation
        mAddImageAdapter.clearSelectImages();

        if(addImages == null || addImages.isEmpty()){
            return;
        }
        isFbSuccess = false;

        // Images go in before the last two grid items; e.g. with only the two tiles present count
        // is 2 and images land at index 0, with three images already shown count is 5 and they
        // land at index 3.
        int count = mAddImageAdapter.getItemCount();
        if(count == 0){
            count = 0;
        }else{
            count = count - 2;
        }
        mAddImageAdapter.insert(count,addImages);
    }

    private List<AddImage> getAddImages(List<String> select_image_list){
        if( select_image_list == null || select_image_list.isEmpty()){
            return null;
        }
        List<AddImage> addImages = new ArrayList<>( select_image_list.size());

        String image = getString(R.string.add_image);
        for(String path : select_image_list){
            AddImage addImage =new AddImage();
            addImage.setPath(path);
            path= "file://"+path;
            addImage.setResPath(path );
            addImage.setText( image);
            addImages.add(addImage);
        }
        return addImages;
    }

    private void onFileChoose(Intent data){
        // Accepts only paths ending in .txt, .rar or .zip and shows the matching icon; any other
        // path or one that cannot be resolved only shows a toast.
        String path = UriUtils.getPath(this,data.getData());
       if(TextUtils.isEmpty(path)){
           showErrorToast(R.string.file_not_found);
       }else if(!(path.endsWith(".txt") || path.endsWith(".rar") || path.endsWith(".zip"))){
           showErrorToast(R.string.file_type_error2);
       }else{
           mBinding.chooseFile.setVisibility(View.VISIBLE);
           if(path.endsWith(".txt")){
               mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_txt);
           }else if(path.endsWith(".rar")){
               mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_rar);
           }else if(path.endsWith(".zip")){
               mBinding.chooseFile.setImageResource(R.drawable.c_2_ic_zip);
           }
           // The list is replaced before the size check, so a zero-length file leaves no file
           // selected while the icon stays visible.
           mSelectFiles = new ArrayList<>();
           File file = new File(path);
           if(file.length() <=0){
               showErrorToast(R.string.file_size_zero);
               return;
           }
           mSelectFiles.add(file);
           isFbSuccess = false;
       }
    }

    /**
     * Title and content are trimmed and both are required; a missing fid falls back to the fixed
     * id "593", which the upload calls later pass to Integer.parseInt.
     */
    private void postTieZi(){
        String title = mBinding.inputTitle.getText().toString().trim();

        if(TextUtils.isEmpty(title)){
            showErrorToast(R.string.fb_title_null_tip);
            return;
        }
        String content = mBinding.inputContent.getText().toString().trim();

        if(TextUtils.isEmpty(content)){
            showErrorToast(R.string.fb_content_null_tip);
            return;
        }
        if(TextUtils.isEmpty(fid)){
            fid = "593";
        }
        showLoading();
        // The type name is always empty here, so TopicActivity receives "" as its name after
        // publishing.
        upload(fid+"",pType,"");
    }

    private void fbReal(String d_fid,String ptype,String typeName){
        // A null ptype is sent as ""; the raw ptype, possibly null, is what goes back in the F_ID
        // result extra.
        String finalPtype = ptype == null ? "" : ptype;
        String title = mBinding.inputTitle.getText().toString().trim();

        String content = mBinding.inputContent.getText().toString().trim();
        QMLog.e("ASdfdf", JsonUtil.toJson(mUploadedIds.values()));
        // Only the ids in mUploadedIds are sent, so the post carries just the attachments whose
        // upload succeeded or were uploaded on an earlier run.
        DataProvider.fbTiezi(this, title, content, mUploadedIds.values(), d_fid, mTaskId, finalPtype,
                new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        EventManager.post(new Event("CHECK_UPDATE_LEVEL"));
                        dismissLoading();
                        showSuccessToast(R.string.fb_tiezi_success);
                        // The ids are cleared only on success, so after a failed publish the next
                        // tap reuses them without uploading again.
                        mUploadedIds.clear();
                        isFbSuccess = true;

                        EventManager.post(new Event("UPDATE_USER_INFO"));
                        EventManager.post(
                                new Event("UPDATE_BAN_KUAI", new EventTieziPost(finalPtype,d_fid)));

                        // In result mode the caller handles navigation itself; otherwise d_fid
                        // must parse as an int to open the topic screen.
                        if (!mIsResult) {
                            TopicActivity.startActivity(FbTieziActivity2.this, Integer.parseInt(d_fid),typeName);
                        }

                        Intent intent = new Intent();
                        intent.putExtra(F_ID, ptype);
                        intent.putExtra(EXTRA_TASK_ID, mTaskId);
                        setResult(CODE_RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        dismissLoading();
                        showErrorToast(message);
                    }
                });
    }


    /**
     * Builds the queue with images first, then files; grid tiles have no path and are left out.
     */
    private void upload(String d_fid,String ptype,String typeName){
        List<AddImage> all = mAddImageAdapter.getAll();
        List<UploadItem> itemList = new ArrayList<>(all.size());
        if(!all.isEmpty()){
            for(AddImage addImage: all){
                String path = addImage.getPath();
                if(!TextUtils.isEmpty(path)){
                    UploadItem uploadItem = new UploadItem();
                    uploadItem.file = new File(path);
                    uploadItem.isImage = true;
                    itemList.add(uploadItem);
                }
            }
        }
        List<File> selectFiles = mSelectFiles;
        if(selectFiles != null && !selectFiles.isEmpty()){
            for(File file : selectFiles){
                UploadItem uploadItem = new UploadItem();
                uploadItem.file = file;
                uploadItem.isImage = false;
                itemList.add(uploadItem);
            }
        }

        // Ids of files no longer selected are dropped, so only the current attachments are sent.
        List<String> queuedPaths = new ArrayList<>(itemList.size());
        for(UploadItem queued : itemList){
            queuedPaths.add(queued.file.getAbsolutePath());
        }
        // retainAll on the key set removes the matching map entries as well; e.g. after a.jpg is
        // uploaded and then deselected, its id is gone before fbReal sends the list.
        mUploadedIds.keySet().retainAll(queuedPaths);

        // With nothing to upload the post is published at once, without any attachment ids.
        if(itemList.isEmpty()){
            fbReal(d_fid,ptype,typeName);
        }else {
            upload(itemList,d_fid,ptype,typeName);
        }
    }

    // Uploads the queued items one at a time, then publishes the post
    private void upload(List<UploadItem> itemList,String d_fid,String ptype,String typeName){
        // Each call handles only the head of the list and removes it when done; the next call
        // comes from the upload callback, so items are sent strictly in sequence and fbReal runs
        // once the list is empty.
        if(itemList == null || itemList.isEmpty()){
            fbReal(d_fid,ptype,typeName);
        }else{
            UploadItem item = itemList.get(0);

            // A path that already has an id from an earlier attempt is not sent again.
            if(mUploadedIds.get(item.file.getAbsolutePath()) != null ){
                itemList.remove(0);
                upload(itemList,d_fid,ptype,typeName);
            }else if(item.isImage){

                try {
                    uploadImage(itemList,item,d_fid,ptype,typeName);
                } catch (FileNotFoundException e) {
                    // A file that cannot be opened is skipped, and the post is then published
                    // without it.
                    itemList.remove(0);
                    upload(itemList,d_fid,ptype,typeName);
                }
            }else {
                try {
                    uploadFile(itemList,item,d_fid,ptype,typeName);
                } catch (FileNotFoundException e) {
                    itemList.remove(0);
                    upload(itemList,d_fid,ptype,typeName);
                }
            }
        }
    }

    private void uploadImage(List<UploadItem> itemList, UploadItem item, String d_fid, String ptype, String typeName) throws FileNotFoundException {
        // d_fid must parse as an int for the upload call. On success the returned aid is stored
        // under the file's absolute path before the head item is removed and the chain continues.
        DataProvider.uploadImage(this, item.file, Integer.parseInt(d_fid), new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg uploadFileMsg) {
                UploadFileMsg.Result result = uploadFileMsg.getResult();
                mUploadedIds.put(item.file.getAbsolutePath(),result.aid);
                itemList.remove(0);
                upload(itemList,d_fid,ptype,typeName);
            }

            @Override
            public void onFail(int code, String message) {
                // A failure stops the chain: the remaining items stay unsent and nothing is
                // published, but ids already stored stay in mUploadedIds for the next try.
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    /**
     * Same flow as uploadImage, through the file endpoint; d_sid plays the role of d_fid there.
     */
    private void uploadFile(List<UploadItem> itemList,UploadItem item,String d_sid,String ptype,String typeName ) throws FileNotFoundException {
        DataProvider.uploadFile(this, item.file, Integer.parseInt(d_sid), new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg uploadFileMsg) {
                UploadFileMsg.Result result = uploadFileMsg.getResult();
                mUploadedIds.put(item.file.getAbsolutePath(),result.aid);
                itemList.remove(0);
                upload(itemList,d_sid,ptype,typeName);
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the first back key-down: it finishes the screen at once without saving a
        // draft, and repeats or key-up events go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            onBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPress(){
           finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_tiezi2;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * One queued attachment: the file and which upload endpoint it goes to.
     */
    private class UploadItem{
        File file;
        boolean isImage;
    }
}
