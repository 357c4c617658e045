/*
 * Lets the user compose a post from text, emoji, "#" marks, "@" mentions, picked images and
 * attached files, then either save it as a local draft or publish it. Startup sets up the input,
 * the image grid with its add tile, and the topic list, and then refills them from a stored draft
 * when the screen is opened with one. Publishing uploads the attachments one at a time, recording
 * each server id under the file's absolute path in mUploadedIds. Only after the last upload does
 * it post the text with those ids and the selected topic and type. The isFbSuccess flag tracks
 * unsent edits and decides whether Back closes at once or first offers to save a draft.
 */
package com.pellebex.pellebex.fb;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.j256.ormlite.dao.Dao;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.ewhale.adapter.BaseAdapter;
import com.pellebex.qmlibrary.http.HttpConfig;
import com.pellebex.qmlibrary.utils.Utils;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.base.BaseActivity;
import com.pellebex.pellebex.dialog.ButtonDialog;
import com.pellebex.pellebex.fb.adapter.FirstAdapter;
import com.pellebex.pellebex.fb.bean.FbDraft;
import com.pellebex.pellebex.fb.bean.FileDraft;
import com.pellebex.pellebex.model.bean.AddImage;
import com.pellebex.pellebex.model.db.SqliteOpenHelper;
import com.pellebex.pellebex.model.net.DataProvider;
import com.pellebex.pellebex.model.net.msg.UploadFileMsg;
import com.pellebex.pellebex.topic.ThreadInfoManager;
import com.pellebex.pellebex.topic.bean.Topic;
import com.pellebex.pellebex.topic.bean.TopicType;
import com.pellebex.pellebex.ui.common.activity.AddImageActivity;
import com.pellebex.pellebex.ui.common.adapter.AddImageAdapter;
import com.pellebex.pellebex.utils.thread.BackgroundThread;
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
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FbDongtaiActivity extends BaseActivity {

    private static final String TAG = "FbTieziActivity";

    /**
     * Request codes must stay distinct, because onActivityResult sends each result to the file,
     * image or friend handler by this value.
     */
    private static final int FILE_SELECT_CODE = 2;

    private static final String URL = HttpConfig.BASE_URL + "/m/release.php?q=thread";

    private static final int ADD_IMAGE_LIST_RESULT = 1;

    private static final String EXTRA_DRAFT = "EXTRA_DRAFT";

    /**
     * Tells initDraft whether EXTRA_DRAFT holds a draft id to load; when false the screen starts
     * empty.
     */
    private static final String EXTRA_IS_FROM_DRAFT = "EXTRA_IS_FROM_DRAFT";

    /**
     * Prefix put before a picked friend's name when it is appended to the input.
     */
    private static final String AITE = "@";

    private static final int SELECT_FRIEND_REQUEST_CODE = 3;

    /**
     * Image grid adapter; it holds the picked images followed by the add tile, which always stays
     * last.
     */
    AddImageAdapter mAddImageAdapter;

    @BindView(R.id.add_file_list)
    RecyclerView mAddImageList;

    @BindView(R.id.input_content)
    EmojiEditText input_content;

    @BindView(R.id.category_list)
    RecyclerView mTopicListView;

    @BindView(R.id.emoji)
    View emoji;

    @BindView(R.id.add_friend)
    View add_friend;

    @BindView(R.id.add_char)
    View add_char;

    @BindView(R.id.btn_save)
    View saveBtn;

    @BindView(R.id.add_file)
    View add_file;

    /**
     * Root layout that anchors the emoji popup; its resize events close the popup when the soft
     * keyboard appears.
     */
    @BindView(R.id.activity_fb_dongtai)
    CheckSoftInputLayout mRootView;

    /**
     * Made visible once a file of an accepted type is chosen.
     */
    @BindView(R.id.chooseFile)
    View chooseFile;

    FirstAdapter mFirstAdapter;

    private EmojiPopup mEmojiPopup;

    /**
     * Draft being edited, either loaded by initDraft or created by the first save; later saves
     * reuse it, so createOrUpdate rewrites the same record.
     */
    FbDraft mFbDraft;

    /**
     * Attachment id returned by the server, keyed by the file's absolute path, so a publish
     * retried after a failed upload skips files already sent.
     */
    Map<String, String> mUploadedIds = new ArrayMap<>();

    /**
     * Non-image attachments; filled by onFileChoose or from a draft, and uploaded after the
     * images.
     */
    List<File> mSelectFiles;

    @BindView(R.id.head)
    HeadView headView;

    /**
     * Opens an empty composer.
     */
    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, FbDongtaiActivity.class);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, false);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the composer prefilled from the stored draft with this id.
     */
    public static void startActivity(Context context, int draftId) {
        if (context != null) {
            Intent intent = new Intent(context, FbDongtaiActivity.class);
            intent.putExtra(EXTRA_DRAFT, draftId);
            intent.putExtra(EXTRA_IS_FROM_DRAFT, true);
            context.startActivity(intent);
        }
    }

    /**
     * Static, so the emoji provider is installed once per process however often the screen opens.
     */
    private static boolean sIsInitEmoji;

    @Override
    public void init(Bundle savedInstanceState) {
        if (!sIsInitEmoji) {
            sIsInitEmoji = true;
            EmojiManager.install(new IosEmojiProvider());
        }

        initInput();
        initAddImage();
        initTopic();
        initDraft();
    }

    @Override
    public void initListener() {
        headView.setTipOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's tip action starts publishing.
                fb();
            }
        });

        RxView.clicks(saveBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves on the main thread, while the Back dialog posts the same save to
                // BackgroundThread.
                save();
                showToast(R.string.has_save);
            }
        });

        RxView.clicks(add_file).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Utils.showFileChooser(FbDongtaiActivity.this, FILE_SELECT_CODE);
            }
        });
    }

    private void initInput() {
        input_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change marks the post as unsent, so Back will ask about saving a draft.
                isFbSuccess = false;
            }
        });

        // The popup is built around a separate EmojiEditText; the click listeners below forward
        // emoji and backspace into input_content, and only while it has focus.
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
                input_content.append("#");
            }
        });

        RxView.clicks(add_friend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SelectFriendActivity.startActivity(FbDongtaiActivity.this, SELECT_FRIEND_REQUEST_CODE);
            }
        });
    }

    private EmojiPopup createEmojiPopup(EmojiEditText editText) {
        mRootView.setOnResizeListener(new CheckSoftInputLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                // The first layout has no previous height, so it is ignored.
                if (oldh == 0) {
                    return;
                }

                // A width change is a rotation or relayout, not the keyboard, so it is ignored.
                if (w != oldw) {
                    return;
                }

                // A shrinking height means the soft keyboard opened, so the popup is closed to
                // keep the two from overlapping.
                if (h < oldh) {
                    if (mEmojiPopup != null) {
                        mEmojiPopup.dismiss();
                    }
                }
            }
        });
        return EmojiPopup.Builder.fromRootView(mRootView)
                .setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
                    @Override
                    public void onEmojiPopupShown() {
                        Log.error(TAG, "onEmojiPopupShown");
                        // Hides the keyboard while the popup shows; together with onResize, only
                        // one of the two is visible at a time.
                        hideSoftKeyboard();
                    }
                })
                .setOnEmojiClickListener(new OnEmojiClickListener() {

                    @Override
                    public void onEmojiClick(EmojiImageView imageView, Emoji emoji) {
                        if (input_content.isFocused()) {
                            input_content.input(emoji);
                        }
                    }
                })
                .setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
                    @Override
                    public void onEmojiBackspaceClick(View v) {
                        if (input_content.isFocused()) {
                            input_content.backspace();
                        }
                    }
                })
                .build(editText);
    }

    private void initDraft() {
        Intent intent = getIntent();

        boolean isFromDraft = intent.getBooleanExtra(EXTRA_IS_FROM_DRAFT, false);

        if (!isFromDraft) {
            return;
        }

        // Falls back to id 0 when the extra is missing.
        int draftId = intent.getIntExtra(EXTRA_DRAFT, 0);


        SqliteOpenHelper helper = new SqliteOpenHelper(this);

        try {
            Dao<FbDraft, Integer> dao = helper.getDao(FbDraft.class);

            // Leaves mFbDraft null when no row has this id; after an SQLException it also stays
            // null, and nothing is restored.
            mFbDraft = dao.queryForId(draftId);

        } catch (SQLException e) {
            Log.error(TAG, "SQLException : ", e);
        }

        if (mFbDraft != null) {
            initEditText(input_content, mFbDraft.getContent());
            Collection<FileDraft> fileDrafts = mFbDraft.getFileDrafts();

            if (fileDrafts != null && !fileDrafts.isEmpty()) {
                List<String> paths = new ArrayList<>();
                if (mSelectFiles == null) {
                    mSelectFiles = new ArrayList<>();
                }

                // Image entries go to the grid; every other path is restored as an attached file.
                for (FileDraft fileDraft : fileDrafts) {
                    if (fileDraft.isImage()) {
                        paths.add(fileDraft.getFilePath());
                    } else {
                        mSelectFiles.add(new File(fileDraft.getFilePath()));
                    }
                }
                List<AddImage> addImages = getAddImages(paths);

                if (addImages != null && !addImages.isEmpty()) {
                    // Inserting at 0 places the restored images before the add tile.
                    mAddImageAdapter.insert(0, addImages);
                }
            }

            // Marks only the topic whose id matches the draft's fid as selected, and inside it
            // only the type matching the draft's ptype, so getFid and getPType return the draft's
            // choice.
            List<Topic> topicList = mFirstAdapter.getAll();
            if (topicList != null && !topicList.isEmpty()) {
                for (Topic topic : topicList) {
                    boolean isSelect = topic.getId() == mFbDraft.getFid();
                    topic.setSelect(isSelect);
                    if (isSelect) {
                        List<TopicType> typeList = topic.getTypeList();
                        if (typeList != null && !typeList.isEmpty()) {
                            for (TopicType topicType : typeList) {
                                topicType.setSelect(topicType.getId() == mFbDraft.getPtype());
                            }
                        }
                    }
                }
                mFirstAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Skips empty text, so a draft with no content leaves the field as it is.
     */
    private void initEditText(EditText editText, CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }

        editText.setText(charSequence);

        // Moves the cursor to the end only when the field has focus.
        if (editText.isFocused()) {
            editText.setSelection(charSequence.length());
        }
    }

    private void initAddImage() {

        AddImage addImage = new AddImage();
        // The tile is recognised by this res path, and the click handler compares against the same
        // string. The tile never gets a file path, so upload and save skip it.
        addImage.setResPath("res:///" + R.drawable.ic_add_image_tile);
        addImage.setText(getText(R.string.add_image));

        mAddImageAdapter = new AddImageAdapter(mContext);

        mAddImageList.setAdapter(mAddImageAdapter);

        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mAddImageList.setLayoutManager(layoutManager);

        mAddImageAdapter.addItem(addImage);

        mAddImageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                AddImage addImage1 = mAddImageAdapter.getItem(position);
                // Only the add tile opens the picker, and it passes the adapter's current
                // selection along.
                if (TextUtils.equals(addImage1.getResPath(), "res:///" + R.drawable.ic_add_image_tile)) {
                    AddImageActivity.startActivityForResult(FbDongtaiActivity.this, mAddImageAdapter.selectImages, ADD_IMAGE_LIST_RESULT);
                }
            }
        });
    }

    private void initTopic() {

        mFirstAdapter = new FirstAdapter(mContext);

        mTopicListView.setAdapter(mFirstAdapter);

        // getFid reads topics.get(0), so this list is expected to hold at least one topic.
        List<Topic> topicList = ThreadInfoManager.getInstance().getTopicList(this);

        mFirstAdapter.addAll(topicList);

        mTopicListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case ADD_IMAGE_LIST_RESULT:
                onAddImageListResult(data);
                break;
            case FILE_SELECT_CODE:
                onFileChoose(data);
                break;
            case SELECT_FRIEND_REQUEST_CODE:
                onSelectFriend(data);
                break;
            default:
                break;
        }
    }

    private void onSelectFriend(Intent data) {
        if (data != null) {
            String userName = data.getStringExtra("KEY_USER_NAME");

            // A mention is appended only while the input has focus.
            if (userName != null && input_content.isFocused()) {
                input_content.append(AITE + userName);
            }
        }
    }

    /**
     * Expects data to be non-null, which the RESULT_OK check in onActivityResult implies for the
     * picker.
     */
    private void onAddImageListResult(Intent data) {
        ArrayList<String> uris = data.getStringArrayListExtra("select_image_list");

        List<AddImage> addImages = getAddImages(uris);

        if (addImages != null && !addImages.isEmpty()) {
            isFbSuccess = false;
            int selectCount = mAddImageAdapter.getItemCount();
            // Inserts just before the add tile. Example: three images plus the tile give a count
            // of 4, so new images go in at index 3 and the tile stays last; with only the tile,
            // the count is 1 and they go in at 0.
            int add = selectCount != 0 ? selectCount - 1 : 0;

            mAddImageAdapter.insert(add, addImages);
        }
    }

    private List<AddImage> getAddImages(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        List<AddImage> addImages = new ArrayList<>(paths.size());
        String text = getString(R.string.add_image);

        for (String p : paths) {
            AddImage addImage = new AddImage();
            addImage.setPath(p);
            addImage.setResPath("file://" + p);
            addImage.setText(text);
            addImages.add(addImage);
        }

        return addImages;
    }


    private void onFileChoose(Intent data) {
        Uri uri = data.getData();

        try {
            // An empty path means the Uri could not be resolved to a file.
            String path = Utils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                showToast(R.string.file_not_found);
            } else if (path.endsWith(".txt") || path.endsWith(".rar") || path.endsWith(".zip")) {
                chooseFile.setVisibility(View.VISIBLE);

                // The list is replaced before the size check, so each choice drops the previously
                // attached file, and a rejected zero-length file still leaves the list empty.
                mSelectFiles = new ArrayList<>();
                File file = new File(path);
                long size = file.length();
                if (size <= 0) {
                    showToast(R.string.file_size_zero);
                    return;
                }

                mSelectFiles.add(file);
                isFbSuccess = false;
            } else {
                showToast(R.string.file_type_error2);
            }
        } catch (URISyntaxException e) {
            Log.error(TAG, "URISyntaxException", e);
        }
    }

    /**
     * Requires non-blank trimmed text; the loading dialog stays up until fbReal finishes or an
     * upload fails.
     */
    private void fb() {
        String content = input_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.fb_content_null_tip);
            return;
        }

        showLoadingDialog();

        upload();
    }

    /**
     * Sends the trimmed text, all recorded attachment ids, the selected topic id and the type from
     * getPType; it runs only once every attachment has an id.
     */
    private void fbReal() {
        DataProvider.fbTiezi(this, "", input_content.getText().toString().trim(), mUploadedIds.values(),
                String.valueOf(getFid()), "", getPType(), new GsonHttpConnection.OnResultListener<Msg>() {
                    @Override
                    public void onSuccess(Msg msg) {
                        dismissLoadingsDialog();
                        showToast(R.string.fb_dongtai_success);
                        // Clears the ids so they are not reused, and sets isFbSuccess so Back
                        // would not ask to save a draft.
                        mUploadedIds.clear();
                        isFbSuccess = true;
                        finish();
                    }

                    @Override
                    public void onFail(int errno, String error) {
                        dismissLoadingsDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * Gathers the images with a real path first, then the attached files, into one ordered queue
     * for the chained upload.
     */
    private void upload() {
        List<AddImage> addImages = mAddImageAdapter.getAll();
        List<UploadItem> uploadItems = new ArrayList<>(addImages.size());
        if (addImages != null && !addImages.isEmpty()) {
            for (AddImage addImage : addImages) {
                String path = addImage.getPath();
                if (TextUtils.isEmpty(path)) {
                    continue;
                }

                UploadItem uploadItem = new UploadItem();
                uploadItem.file = new File(path);
                uploadItem.isImage = true;
                uploadItems.add(uploadItem);
            }
        }

        if (mSelectFiles != null && !mSelectFiles.isEmpty()) {
            for (File file : mSelectFiles) {
                UploadItem uploadItem = new UploadItem();
                uploadItem.file = file;
                uploadItem.isImage = false;
                uploadItems.add(uploadItem);
            }
        }

        // Ids of items no longer attached are dropped, so only the current attachments are posted.
        List<String> currentPaths = new ArrayList<>(uploadItems.size());
        for (UploadItem uploadItem : uploadItems) {
            currentPaths.add(uploadItem.file.getAbsolutePath());
        }
        mUploadedIds.keySet().retainAll(currentPaths);

        // With nothing to upload, publishing goes straight to the post.
        if (uploadItems.isEmpty()) {
            fbReal();
        } else {
            upload(uploadItems);
        }
    }

    /**
     * Processes the queue head first and recurses when an item is done, so uploads run strictly
     * one after another and the post follows the last one. Example: images A and B plus file C,
     * with A sent on an earlier attempt: A is skipped, B and then C are uploaded, and the post
     * carries the ids of A, B and C.
     */
    private void upload(List<UploadItem> uploadItems) {
        if (uploadItems == null || uploadItems.isEmpty()) {
            fbReal();
            return;
        }

        UploadItem uploadItem = uploadItems.get(0);
        String id = mUploadedIds.get(uploadItem.file.getAbsolutePath());
        // This file already has an id from an earlier attempt, so it is dequeued without sending
        // it again.
        if (id != null) {
            uploadItems.remove(0);
            upload(uploadItems);
            return;
        }

        if (uploadItem.isImage) {
            try {
                uploadImage(uploadItems, uploadItem);
            } catch (FileNotFoundException e) {
                uploadItems.remove(0);
                upload(uploadItems);
            }
        } else {
            try {
                uploadFile(uploadItems, uploadItem);
            } catch (FileNotFoundException e) {
                uploadItems.remove(0);
                upload(uploadItems);
            }
        }
    }

    /**
     * On success it records the returned aid under the file's path, dequeues the item and
     * continues the chain. On failure the chain stops, keeping the ids gathered so far.
     */
    private void uploadImage(List<UploadItem> uploadItems, UploadItem uploadItem) throws FileNotFoundException {
        int fid = getFid();
        DataProvider.uploadImage(this, uploadItem.file, fid, new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg msg) {
                UploadFileMsg.Result result = msg.getResult();
                mUploadedIds.put(uploadItem.file.getAbsolutePath(), result.aid);
                uploadItems.remove(0);
                upload(uploadItems);
            }

            @Override
            public void onFail(int errno, String error) {
                dismissLoadingsDialog();
                showToast(error);
            }
        });
    }

    /**
     * Works like uploadImage but sends through DataProvider.uploadFile.
     */
    private void uploadFile(List<UploadItem> uploadItems, UploadItem uploadItem) throws FileNotFoundException {
        int fid = getFid();
        DataProvider.uploadFile(this, uploadItem.file, fid, new GsonHttpConnection.OnResultListener<UploadFileMsg>() {
            @Override
            public void onSuccess(UploadFileMsg msg) {
                UploadFileMsg.Result result = msg.getResult();
                mUploadedIds.put(uploadItem.file.getAbsolutePath(), result.aid);
                uploadItems.remove(0);
                upload(uploadItems);
            }

            @Override
            public void onFail(int errno, String error) {
                dismissLoadingsDialog();
                showToast(error);
            }
        });
    }

    /**
     * Returns the first selected topic's id, or the first topic's id when none is selected.
     */
    private int getFid() {
        List<Topic> topics = mFirstAdapter.getAll();
        int fid = topics.get(0).getId();


        for (Topic topic : topics) {
            if (topic.isSelect()) {
                fid = topic.getId();
                break;
            }
        }

        return fid;
    }

    /**
     * Returns the id of the first selected type in the first selected topic, or "" when no topic
     * is selected or that topic has no selected type.
     */
    private String getPType() {
        List<Topic> topics = mFirstAdapter.getAll();
        for (Topic topic : topics) {
            if (!topic.isSelect()) {
                continue;
            }
            List<TopicType> typeList = topic.getTypeList();
            if (typeList == null || typeList.isEmpty()) {
                return "";
            }
            for (TopicType topicType : typeList) {
                if (topicType.isSelect()) {
                    return String.valueOf(topicType.getId());
                }
            }

            // Only the first selected topic is checked.
            break;
        }
        return "";
    }

    /**
     * True while nothing is left unsent. It starts true, is cleared by text, image or file
     * changes, and is set again after a successful post.
     */
    boolean isFbSuccess = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the first key-down of Back, so holding the key opens the dialog once;
        // returning true stops the default Back from closing the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            onBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPress() {
        if (isFbSuccess) {
            finish();
        } else {
            ButtonDialog buttonDialog = new ButtonDialog(this);
            buttonDialog.setContent(R.string.save_caogao);
            buttonDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save runs on BackgroundThread while the dialog is dismissed.
                    BackgroundThread.post(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                }
            });

            // However the dialog is closed, the screen finishes, whether or not a draft was saved.
            buttonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });

            buttonDialog.show();
        }
    }

    /**
     * Builds the draft from the current text, topic, type and attachments, then stores it with
     * createOrUpdate; an SQLException is logged and nothing is saved.
     */
    private void save() {
        SqliteOpenHelper helper = new SqliteOpenHelper(this);

        try {
            Dao<FbDraft, Integer> dao = helper.getDao(FbDraft.class);

            if (mFbDraft == null) {
                mFbDraft = new FbDraft();
            }

            mFbDraft.setContent(input_content.getText().toString().trim());
            mFbDraft.setFid(getFid());
            // Type 2 is the default. ptype is replaced only when getPType returns a number, so its
            // "" result throws NumberFormatException and 2 stays.
            mFbDraft.setPtype(2);
            mFbDraft.setTime(System.currentTimeMillis());
            String ptype = getPType();
            try {
                mFbDraft.setPtype(Integer.parseInt(ptype));
            } catch (NumberFormatException ignore) {

            }

            mFbDraft.setType(2);

            List<AddImage> addImages = mAddImageAdapter.getAll();
            // Images are stored with isImage true and the attached files with false, which is how
            // initDraft sorts them when it restores the draft.
            List<FileDraft> fileDrafts = new ArrayList<>(addImages.size());

            if (addImages != null && !addImages.isEmpty()) {
                for (AddImage addImage : addImages) {
                    String path = addImage.getPath();
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }

                    FileDraft fileDraft = new FileDraft();
                    fileDraft.setFilePath(path);
                    fileDraft.setImage(true);

                    fileDrafts.add(fileDraft);
                }
            }

            if (mSelectFiles != null && !mSelectFiles.isEmpty()) {
                for (File file : mSelectFiles) {
                    FileDraft fileDraft = new FileDraft();
                    fileDraft.setFilePath(file.getAbsolutePath());
                    fileDraft.setImage(false);

                    fileDrafts.add(fileDraft);
                }
            }

            mFbDraft.setFileDrafts(fileDrafts);

            dao.createOrUpdate(mFbDraft);

        } catch (SQLException e) {
            Log.error(TAG, "SQLException : ", e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fb_dongtai;
    }

    /**
     * Queue entry pairing a file with whether it goes through the image or the file upload.
     */
    private class UploadItem {
        File file;
        boolean isImage;
    }
}
