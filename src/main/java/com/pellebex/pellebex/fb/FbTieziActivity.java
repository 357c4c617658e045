/*
 * Runs a screen for composing and posting a thread with a title, body, images and at most one
 * archive or text file. On start it fills two lists: a fixed set of sections, or the categories of
 * the section whose id came in the intent. If the intent says so, it then loads a saved draft into
 * those lists and the text fields. Posting first uploads each attachment in turn, storing each
 * returned attachment id by file path in mUploadedIds. It then sends the post with those ids,
 * broadcasts update events, and finishes with a result.
 */
package com.pellebex.pellebex.fb;

import android.content.Context;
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
import android.widget.ImageView;
import android.widgets.CheckSoftInputLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetix.bubblelib.event.Event;
import com.cybetix.bubblelib.event.EventManager;
import com.j256.ormlite.dao.Dao;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.ewhale.adapter.FbCategoryAdapter;
import com.pellebex.ewhale.event.EventTieziPost;
import com.pellebex.ewhale.ui.BaseUI;
import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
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
import com.pellebex.pellebex.topic.msg.ThreadInfoMsg;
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

import rx.functions.Action1;

public class FbTieziActivity extends BaseUI {
    private static final String TAG = "FbTieziActivity";
    /**
     * Result code set after a successful post; callers compare it in their own onActivityResult.
     */
    public static final int CODE_RESULT_OK = 1;
    @BindView(R.id.activity_fb_tiezi)
    CheckSoftInputLayout mRootView;
    @BindView(R.id.input_title)
    EmojiEditText input_title;
    @BindView(R.id.input_content)
    EmojiEditText input_content;
    @BindView(R.id.emoji)
    View emoji;
    @BindView(R.id.head)
    HeadView headView;
    @BindView(R.id.chooseFile)
    ImageView chooseFile;
    @BindView(R.id.add_file_list)
    RecyclerView mAddImageList;
    @BindView(R.id.category_list)
    RecyclerView mTopicListView;
    @BindView(R.id.add_char)
    View add_char;
    @BindView(R.id.add_friend)
    View add_friend;
    AddImageAdapter mAddImageAdapter;
    private EmojiPopup mEmojiPopup;
    /**
     * Maps each attachment's absolute path to the id the server returned for it, so a retry after
     * a failed upload skips files already sent.
     */
    Map<String, String> mUploadedIds = new ArrayMap<>();
    /**
     * Holds non-image attachments; a pick from the file chooser replaces the list, while a draft
     * appends to it.
     */
    List<File> mSelectFiles;
    private static final int ADD_IMAGE_LIST_RESULT = 1;
    private static final int FILE_SELECT_CODE = 2;
    private static final int SELECT_FRIEND_REQUEST_CODE = 3;
    /**
     * Static, so the emoji provider is installed once per process rather than once per screen.
     */
    private static boolean sIsInitEmoji;

    FirstAdapter mFirstAdapter;
    FbCategoryAdapter cotegoryAdapter;
    /**
     * Section id from EXTRA_FID; when it is non-empty the screen works in category mode and
     * cotegoryAdapter is used instead of mFirstAdapter.
     */
    private String bid;
    /**
     * Cleared by any edit or new attachment and set back to true after a successful post.
     */
    boolean isFbSuccess = true;
    private static final String AITE = "@";
    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_DRAFT = "EXTRA_DRAFT";
    private static final String EXTRA_IS_FROM_DRAFT = "EXTRA_IS_FROM_DRAFT";

    public static final String F_ID = "f_id";

    FbDraft mFbDraft;

    /**
     * Opens a blank compose screen; initDraft returns early because the draft flag is false.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FbTieziActivity.class);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, false);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen on a stored draft, whose id initDraft looks up in the database.
     */
    public static void startActivity(Context context, int draftId) {
        if (context != null) {
            Intent intent = new Intent(context, FbTieziActivity.class);
            intent.putExtra(EXTRA_DRAFT, draftId);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen in category mode for section bid; the draft flag is also true here, so
     * initDraft runs with draft id 0 since EXTRA_DRAFT is absent.
     */
    public static void startActivity(Context context, String bid) {
        if (context != null) {
            Intent intent = new Intent(context, FbTieziActivity.class);
            intent.putExtra(EXTRA_FID, bid);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_tiezi;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Installing the provider must happen before any emoji view or popup is built further
        // down.
        if (!sIsInitEmoji) {
            sIsInitEmoji = true;
            EmojiManager.install(new IosEmojiProvider());
        }

        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fb();
            }
        });
        // initDraft runs last because it fills the attachment adapter and topic list that
        // initAddImage and initTopic create.
        initInput();
        initAddImage();
        initTopic();
        initDraft();
    }

    @Override
    public void initListener() {

    }

    private void initInput() {
        input_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any title edit marks the composed post as not yet sent.
                isFbSuccess = false;
            }
        });

        input_content.addTextChangedListener(new TextWatcher() {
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

        // The popup is bound to a throwaway EmojiEditText, so its callbacks below route emoji and
        // backspace to whichever real field has focus.
        mEmojiPopup = createEmojiPopup(new EmojiEditText(this));
        emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmojiPopup.toggle();
            }
        });

        RxView.clicks(add_char).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The hash sign goes only into the title; a click while the body has focus does
                // nothing.
                if (input_title.isFocused()) {
                    input_title.append("#");
                }
            }
        });

        RxView.clicks(add_friend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen name comes back through onActivityResult under
                // SELECT_FRIEND_REQUEST_CODE and is handled by onSelectFriend.
                SelectFriendActivity.startActivity(FbTieziActivity.this, SELECT_FRIEND_REQUEST_CODE);
            }
        });
    }

    /**
     * Besides building the popup, this registers a resize listener on the root layout that closes
     * the popup when the keyboard opens, so the two never share the screen.
     */
    private EmojiPopup createEmojiPopup(EmojiEditText toEmoji) {
        mRootView.setOnResizeListener(new CheckSoftInputLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                // oldh is 0 on the first layout pass, when nothing was shown before, so there is
                // nothing to compare.
                if (oldh == 0) {
                    return;
                }
                // A width change means the whole window changed shape rather than the keyboard
                // appearing, so it is ignored.
                if (w != oldw) {
                    return;
                }
                // the soft keyboard came up: close the emoji panel
                if (h < oldh) {
                    if (mEmojiPopup != null) {
                        mEmojiPopup.dismiss();
                    }
                }
            }
        });
        return EmojiPopup.Builder.fromRootView(mRootView).setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
            @Override
            public void onEmojiPopupShown() {
                Log.error(TAG, "onEmojiPopupShown");
                // Showing the popup hides the keyboard, the opposite of the resize listener above.
                hideSoftKeyboard();
            }
        }).setOnEmojiClickListener(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiImageView emoji, Emoji emoji1) {
                // Emoji are refused in the title with a toast; only the body accepts them.
                if (input_title.isFocused()) {
                    showToast(R.string.title_can_not_input_emoji);
                } else if (input_content.isFocused()) {
                    input_content.input(emoji1);
                }
            }
        }).setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
            @Override
            public void onEmojiBackspaceClick(View v) {
                if (input_title.isFocused()) {
                    input_title.backspace();
                } else if (input_content.isFocused()) {
                    input_content.backspace();
                }
            }
        }).build(toEmoji);
    }

    /**
     * Restores a saved draft: text into both fields, images into the grid, other files into
     * mSelectFiles, and the saved section and type marked as selected.
     */
    private void initDraft() {
        Intent intent = getIntent();
        boolean isFromDraft = intent.getBooleanExtra(EXTRA_IS_FROM_DRAFT, false);
        if (!isFromDraft) {
            return;
        }

        int draftId = intent.getIntExtra(EXTRA_DRAFT, 0);
        SqliteOpenHelper helper = new SqliteOpenHelper(this);
        try {
            Dao<FbDraft, Integer> dao = helper.getDao(FbDraft.class);
            // queryForId yields null when no row has this id, which the check below handles by
            // leaving the screen blank.
            mFbDraft = dao.queryForId(draftId);
        } catch (SQLException e) {
            Log.error(TAG, "SQLException : ", e);
        }

        if (mFbDraft == null) {
            return;
        }

        initEditText(input_title, mFbDraft.getTitle());
        initEditText(input_content, mFbDraft.getContent());

        Collection<FileDraft> fileDrafts = mFbDraft.getFileDrafts();
        if (fileDrafts != null && !fileDrafts.isEmpty()) {
            List<String> addImages = new ArrayList<>();
            // mSelectFiles is normally still null here, since no file has been picked yet at
            // startup.
            if (mSelectFiles == null) {
                mSelectFiles = new ArrayList<>();
            }
            for (FileDraft draft : fileDrafts) {
                // Drafted images go to the grid by path, while every other file is kept as a File
                // for upload as a plain attachment.
                if (draft.isImage()) {
                    addImages.add(draft.getFilePath());
                } else {
                    File selectFile = new File(draft.getFilePath());
                    mSelectFiles.add(selectFile);
                }
            }
            List<AddImage> addImageList = getAddImages(addImages);
            if (addImageList != null && !addImageList.isEmpty()) {
                // Inserting at 0 places the drafted images before the add tiles created in
                // initAddImage.
                mAddImageAdapter.insert(0, addImageList);
            }
        }

        List<Topic> all = mFirstAdapter.getAll();
        if (all != null && !all.isEmpty()) {
            for (Topic topic : all) {
                // Only the topic whose id equals the draft's fid is selected; within it, each type
                // is selected exactly when its id equals the draft's ptype, so a single type ends
                // up chosen.
                if (topic.getId() == mFbDraft.getFid()) {
                    topic.setSelect(true);
                    List<TopicType> typeList = topic.getTypeList();
                    if (typeList != null && !typeList.isEmpty()) {
                        for (TopicType type : typeList) {
                            type.setSelect(type.getId() == mFbDraft.getPtype());
                        }
                    }
                } else {
                    topic.setSelect(false);
                }
            }
            mFirstAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty or null text leaves the field untouched; otherwise the cursor moves to the end, but
     * only when the field already has focus.
     */
    private void initEditText(EditText editText, final CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            if (editText.isFocused()) {
                editText.setSelection(text.length());
            }
        }
    }

    /**
     * 初始化添加图片列表
     */
    private void initAddImage() {
        // The two tiles carry only a resource path and no file path, which is how upload later
        // tells them apart from real images.
        AddImage addImage = new AddImage();
        addImage.setResPath("res:///" + R.drawable.ic_add_image_tile);
        addImage.setText(getText(R.string.add_image));

        AddImage addFile = new AddImage();
        addFile.setResPath("res:///" + R.drawable.ic_add_file_tile);
        addFile.setText(getText(R.string.add_file));

        mAddImageAdapter = new AddImageAdapter(mContext);
        mAddImageList.setAdapter(mAddImageAdapter);
        // Four-column grid for the image thumbnails and the two add tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mAddImageList.setLayoutManager(layoutManager);
        mAddImageAdapter.addInitItem(addImage, addFile);

        mAddImageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                AddImage addImage = mAddImageAdapter.getItem(position);
                String path = addImage.getResPath();
                // Tiles are told apart by their resource path string, so these paths must match
                // the ones set on the tiles in initAddImage.
                if (TextUtils.equals(path, "res:///" + R.drawable.ic_add_image_tile)) {
                    // The current selection is passed along so the picker can open with those
                    // images already chosen.
                    AddImageActivity.startActivityForResult(FbTieziActivity.this, mAddImageAdapter.selectImages, ADD_IMAGE_LIST_RESULT);
                } else if (TextUtils.equals(path, "res:///" + R.drawable.ic_add_file_tile)) {
                    // The file tile only reacts at the last position, the slot it occupies after
                    // images are inserted ahead of it.
                    if (position == mAddImageAdapter.getItemCount() - 1) {
                        Utils.showFileChooser(FbTieziActivity.this, FILE_SELECT_CODE);
                    }
                }
            }
        });

    }

    private void initTopic() {
        // An empty or missing EXTRA_FID selects the fixed section list; anything else must parse
        // as an int in the call below.
        bid = getIntent().getStringExtra(EXTRA_FID);

        mTopicListView.setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.isEmpty(bid)) {
            mFirstAdapter = new FirstAdapter(mContext);
            mTopicListView.setAdapter(mFirstAdapter);
            List<Topic> list = new ArrayList<>();
            // Fixed sections offered when no section id was passed; fb() takes whichever one is
            // selected.
            list.add(new Topic(583, 0, "有问必答", ""));
            list.add(new Topic(593, 0, "心情小苑", ""));
            list.add(new Topic(576, 0, "小说话题", ""));
            list.add(new Topic(618, 0, "小说分享", ""));
            mFirstAdapter.addAll(list);
        } else {
            cotegoryAdapter = new FbCategoryAdapter(this);
            mTopicListView.setAdapter(cotegoryAdapter);
            showLoadingDialog();
            DataProvider.getThreadInfo(this, Integer.parseInt(bid), new GsonHttpConnection.OnResultListener<ThreadInfoMsg>() {
                @Override
                public void onSuccess(ThreadInfoMsg msg) {
                    // The loading dialog is dismissed on both outcomes so it never outlives the
                    // request.
                    dismissLoadingsDialog();
                    cotegoryAdapter.addNotify(msg.getThreadInfo().getTypeList());
                }

                @Override
                public void onFail(int code, String msg) {
                    dismissLoadingsDialog();
                    showToast(msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks are ignored, so each handler below can expect a result from a
        // completed pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_IMAGE_LIST_RESULT:
                    onAddImageListResult(intent);
                    break;
                case FILE_SELECT_CODE:
                    onFileChoose(intent);
                    break;
                case SELECT_FRIEND_REQUEST_CODE:
                    onSelectFriend(intent);
                    break;

                default:
                    break;
            }
        }
    }

    private void onSelectFriend(Intent data) {
        if (data != null) {
            // Appends "@" plus the name to the focused field; with neither field focused the name
            // is dropped.
            String uname = data.getStringExtra("KEY_USER_NAME");
            if (uname != null) {
                if (input_title.isFocused()) {
                    input_title.append(AITE + uname);
                } else if (input_content.isFocused()) {
                    input_content.append(AITE + uname);
                }
            }
        }
    }

    private void onAddImageListResult(Intent data) {
        // The picker returns the whole current selection, so it replaces selectImages rather than
        // adding to it.
        ArrayList<String> stringArrayList = data.getStringArrayListExtra("select_image_list");
        List<AddImage> addImages = getAddImages(stringArrayList);
        mAddImageAdapter.selectImages = stringArrayList;
        mAddImageAdapter.clearSelectImages();
        if (addImages == null || addImages.isEmpty()) {
            return;
        }
        isFbSuccess = false;
        // Inserting at itemCount - 2 places new images ahead of the last two items; for example 3
        // images plus 2 tiles gives 5 items, so new ones go in at index 3. With an empty adapter
        // the index stays 0.
        int index = 0;
        int itemCount = mAddImageAdapter.getItemCount();
        if (itemCount != 0) {
            index = itemCount - 2;
        }
        mAddImageAdapter.insert(index, addImages);
    }

    /**
     * Turns file paths into grid items, each with a real path and a file URI for display; returns
     * null rather than an empty list when given nothing, so callers test for null.
     */
    private List<AddImage> getAddImages(List<String> stringArrayList) {
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return null;
        }
        List<AddImage> addImages = new ArrayList<>(stringArrayList.size());
        String text = getString(R.string.add_image);
        for (String path : stringArrayList) {
            AddImage addImage = new AddImage();
            addImage.setPath(path);
            addImage.setResPath("file://" + path);
            addImage.setText(text);
            addImages.add(addImage);
        }
        return addImages;
    }

    private void onFileChoose(Intent data) {
        // Only names ending exactly in .txt, .rar or .zip pass, and the check is case-sensitive,
        // so a name ending in .TXT is refused.
        String path = UriUtils.getPath(this, data.getData());
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(".txt") || path.endsWith(".rar") || path.endsWith(".zip")) {
                chooseFile.setVisibility(View.VISIBLE);
                if (path.endsWith(".txt")) {
                    chooseFile.setImageResource(R.drawable.c_2_ic_txt);
                } else if (path.endsWith(".rar")) {
                    chooseFile.setImageResource(R.drawable.c_2_ic_rar);
                } else if (path.endsWith(".zip")) {
                    chooseFile.setImageResource(R.drawable.c_2_ic_zip);
                }

                // A fresh list is made for each pick, so at most one chosen file is attached.
                mSelectFiles = new ArrayList<>();
                File file = new File(path);
                // A zero-length file is refused with a toast and does not enter the list.
                if (file.length() <= 0) {
                    showToast(R.string.file_size_zero);
                    return;
                }
                mSelectFiles.add(file);
                isFbSuccess = false;
            } else {
                showToast(R.string.file_type_error2);
            }
        } else {
            showToast(R.string.file_not_found);
        }
    }

    /**
     * Checks the post before sending: the trimmed title and body must be non-empty, and a section
     * (fixed-list mode) or a category (category mode) must be chosen. It then shows the loading
     * dialog and starts the uploads, which end in fbReal.
     */
    private void fb() {
        String ptitle = input_title.getText().toString().trim();
        if (TextUtils.isEmpty(ptitle)) {
            showToast(R.string.fb_title_null_tip);
            return;
        }

        String pContent = input_content.getText().toString().trim();
        if (TextUtils.isEmpty(pContent)) {
            showToast(R.string.fb_content_null_tip);
            return;
        }

        // ptype stays null in fixed-section mode, since getPType reads the category adapter only
        // when bid is set.
        String ptype = getPType();

        String fid = null;
        String bankuaiName = "";
        if (mFirstAdapter != null) {
            List<Topic> list = mFirstAdapter.getAll();
            // The first selected topic supplies both the section id and the name later used to
            // open that section after posting.
            for (Topic item : list) {
                if (item.isSelect()) {
                    fid = item.getId() + "";
                    bankuaiName = item.getName();
                    break;
                }
            }
            if (TextUtils.isEmpty(fid)) {
                showToast("请选择一个板块");
                return;
            }
        } else if (cotegoryAdapter != null) {
            fid = bid;
            if (TextUtils.isEmpty(ptype)) {
                showToast("请选择一个分类");
                return;
            }
        }


        showLoadingDialog();
        // fid is concatenated into a string here and parsed back to an int by the upload calls and
        // by fbReal's success path.
        upload(fid + "", ptype, bankuaiName);
    }

    /**
     * Sends the post with every stored attachment id, then on success clears the ids, posts two
     * update events, and finishes with CODE_RESULT_OK.
     */
    private void fbReal(String fid, String ptype, String bankuaiName) {
        // A null ptype (fixed-section mode) is sent as an empty type.
        String type = ptype == null ? "" : ptype;
        String title = input_title.getText().toString().trim();
        String content = input_content.getText().toString().trim();

        QMLog.e("ASdfdf", JsonUtil.toJson(mUploadedIds.values()));

        // A copy of type for the callback, which posts it in the section update event.
        String sendType = type;

        DataProvider.fbTiezi(this, title, content, mUploadedIds.values(), fid, "", type, new GsonHttpConnection.OnResultListener<Msg>() {
            @Override
            public void onSuccess(Msg msg) {
                dismissLoadingsDialog();
                showToast(R.string.fb_tiezi_success);
                mUploadedIds.clear();
                isFbSuccess = true;
                EventManager.post(new Event("UPDATE_USER_INFO"));
                EventManager.post(new Event("UPDATE_BAN_KUAI", new EventTieziPost(sendType, fid)));
                // An empty ptype means fixed-section mode, so the chosen section is opened by id
                // and name after posting.
                if (TextUtils.isEmpty(ptype)) {
                    TopicActivity.startActivity(FbTieziActivity.this, Integer.parseInt(fid), bankuaiName);
                }
                Intent data = new Intent();
                // The result extra under F_ID holds the type value, not the section id.
                data.putExtra(F_ID, ptype);
                setResult(CODE_RESULT_OK, data);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoadingsDialog();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null outside category mode; in category mode it asks cotegoryAdapter for its chosen
     * value.
     */
    private String getPType() {
        String ptype = null;
        if (bid != null) {
            ptype = cotegoryAdapter.getBid();
        }
        return ptype;
    }

    /**
     * Builds the upload queue from grid items that have a file path (images only, since the tiles
     * have none), followed by every file in mSelectFiles.
     */
    private void upload(String fid, String ptype, String bankuaiName) {
        List<AddImage> all = mAddImageAdapter.getAll();
        List<UploadItem> uploadItems = new ArrayList<>(all.size());

        if (!all.isEmpty()) {
            for (AddImage addImage : all) {
                String path = addImage.getPath();
                if (!TextUtils.isEmpty(path)) {
                    UploadItem item = new UploadItem();
                    item.file = new File(path);
                    item.isImage = true;
                    uploadItems.add(item);
                }
            }
        }

        if (mSelectFiles != null && !mSelectFiles.isEmpty()) {
            for (File file : mSelectFiles) {
                UploadItem item = new UploadItem();
                item.file = file;
                item.isImage = false;
                uploadItems.add(item);
            }
        }

        // Ids of items no longer attached are dropped, so only the current attachments are posted.
        List<String> currentPaths = new ArrayList<>(uploadItems.size());
        for (UploadItem item : uploadItems) {
            currentPaths.add(item.file.getAbsolutePath());
        }
        // With ids for paths a, b and c stored and only a and c still attached, b's id is removed,
        // so it is not posted.
        mUploadedIds.keySet().retainAll(currentPaths);

        // With no attachments the post goes straight out without any upload round trips.
        if (uploadItems.isEmpty()) {
            fbReal(fid, ptype, bankuaiName);
        } else {
            upload(uploadItems, fid, ptype, bankuaiName);
        }
    }

    // Uploads the queued items one at a time, then posts once the queue is empty.
    private void upload(final List<UploadItem> uploadItems, final String fid, final String ptype, final String bankuaiName) {
        if (uploadItems == null || uploadItems.isEmpty()) {
            fbReal(fid, ptype, bankuaiName);
            return;
        }

        final UploadItem item = uploadItems.get(0);
        // A path that already has an id from an earlier attempt is skipped, so after a failure
        // partway through, the next post uploads only what is left.
        if (mUploadedIds.get(item.file.getAbsolutePath()) != null) {
            uploadItems.remove(0);
            upload(uploadItems, fid, ptype, bankuaiName);
            return;
        }

        if (item.isImage) {
            try {
                uploadImage(uploadItems, item, fid, ptype, bankuaiName);
            } catch (FileNotFoundException e) {
                uploadItems.remove(0);
                upload(uploadItems, fid, ptype, bankuaiName);
            }
        } else {
            try {
                uploadFile(uploadItems, item, fid, ptype, bankuaiName);
            } catch (FileNotFoundException e) {
                uploadItems.remove(0);
                upload(uploadItems, fid, ptype, bankuaiName);
            }
        }
    }


    /**
     * Uploads one image under section fid and stores its returned aid by path before moving to the
     * next item.
     */
    private void uploadImage(final List<UploadItem> uploadItems, final UploadItem item, final String fid, final String ptype, final String bankuaiName) throws FileNotFoundException {
        DataProvider.uploadImage(this, item.file, Integer.parseInt(fid), new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg msg) {
                UploadFileMsg.Result result = msg.getResult();
                mUploadedIds.put(item.file.getAbsolutePath(), result.aid);
                uploadItems.remove(0);
                upload(uploadItems, fid, ptype, bankuaiName);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the chain stops here and the ids gathered so far stay in mUploadedIds
                // for the next try.
                dismissLoadingsDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Same as uploadImage but through the file endpoint for non-image attachments.
     */
    private void uploadFile(final List<UploadItem> uploadItems, final UploadItem item, final String fid, final String ptype, final String bankuaiName) throws FileNotFoundException {
        DataProvider.uploadFile(this, item.file, Integer.parseInt(fid), new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg msg) {
                UploadFileMsg.Result result = msg.getResult();
                mUploadedIds.put(item.file.getAbsolutePath(), result.aid);
                uploadItems.remove(0);
                upload(uploadItems, fid, ptype, bankuaiName);
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoadingsDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not repeat
        // it; the event is consumed and the screen closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            onBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPress() {
        finish();
    }

    /**
     * One queued attachment; isImage picks between the image and file upload endpoints.
     */
    private class UploadItem {
        File file;
        boolean isImage;
    }
}
