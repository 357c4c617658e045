/*
 * Shows a book's bookmarks in a list and hands the tapped one back to the host activity. The
 * "operate" argument picks the source: "online" takes a serialized list from the arguments,
 * "offline" queries DBHelper by book name. onCreateView inflates and binds the view, onViewCreated
 * reads the arguments and then builds the list, and a tap sets RESULT_OK with is_marks=true and
 * finishes the activity.
 */
package com.pellebex.ewhale.reader.comom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellebex.ewhale.adapter.BaseRecyclerAdapter;
import com.pellebex.ewhale.adapter.BookMarksAdapter;
import com.pellebex.ewhale.adapter.RecyclerHolder;
import com.pellebex.ewhale.bean.BookMarks;
import com.pellebex.ewhale.reader.bean.BookMark;
import com.pellebex.ewhale.reader.offline.DBHelper;
import com.pellebex.ewhale.reader.online.BookMarkAdapter;
import com.pellebex.ewhale.reader.online.BookMarkSelectListener;
import com.pellebex.pellebex.R;

import java.util.ArrayList;
import java.util.List;

public class BookMarkFragment extends Fragment {

    private static final String TAG = BookMarkFragment.class.getSimpleName();

    private View mRootView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BookMarkAdapter mBookMarkAdapter;
    private BookMarksAdapter mOffLineAdapter;
    private String mTid;
    private String mOperate;
    private List<BookMark> mBookMarks = new ArrayList<>();
    private boolean mFemale;
    private String mBookName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_catalogue, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so mRecyclerView is
     * only usable between the two.
     */
    Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // getBundle must run before init, because init switches on the mOperate it sets.
        if (arguments != null){
            getBundle(arguments);
        }
        init();
        initListener();
    }

    private void getBundle(Bundle arguments) {
        // Any value other than "online" or "offline", including the "" default, leaves the list
        // without an adapter.
        mOperate = arguments.getString("operate", "");
        switch (mOperate) {
            case "online": {
                mBookMarks = (List<BookMark>) arguments.getSerializable("bookmarks");
                break;
            }
            case "offline": {
                // Falls back to the literal "bookName" when the argument is absent, and that value
                // is then the DBHelper lookup key.
                mBookName = arguments.getString("bookName", "bookName");
                break;
            }
            default:
                break;
        }
    }

    private void init() {
        switch (mOperate) {
            case "online": {
                setData();
                break;
            }
            case "offline": {
                List<BookMarks> datas = DBHelper.getInstance().getBookMarks(mBookName);
                // The same datas list backs the adapter and the click handler, so the tapped row's
                // adapter position indexes it directly.
                mOffLineAdapter = new BookMarksAdapter(getContext(), datas);
                mRecyclerView.setAdapter(mOffLineAdapter);
                mOffLineAdapter.notifyDataSetChanged();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mOffLineAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerHolder holder) {
                        BookMarks marks = datas.get(holder.getAdapterPosition());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The offline result uses the key "bookmark" with a BookMarks value,
                        // unlike the online "bookmarks" key with a BookMark, so the receiver must
                        // read the key that matches the mode.
                        bundle.putSerializable("bookmark", marks);
                        intent.putExtras(bundle);
                        intent.putExtra("is_marks", true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    private void setData() {
        mBookMarkAdapter = new BookMarkAdapter(getContext(), new BookMarkSelectListener() {
            @Override
            public void select(BookMark bookMark) {
                //选择跳转到相应的位置
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookmarks", bookMark);
                intent.putExtras(bundle);
                intent.putExtra("is_marks", true);
                // getActivity() is only non-null while the fragment is attached; the result goes
                // back through the activity's standard setResult mechanism.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mRecyclerView.setAdapter(mBookMarkAdapter);
        mBookMarkAdapter.addNotify(mBookMarks);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding from onCreateView so the bound views are not held after the view is
        // destroyed.
        unbinder.unbind();
    }
}
