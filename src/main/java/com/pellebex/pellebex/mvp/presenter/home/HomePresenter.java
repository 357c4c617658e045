/*
 * Drives the home screen's network requests: each method builds a parameter map, sends it through
 * the version-1 ApiService, passes the stream through this presenter's apply() transformer, and
 * hands the parsed result or error to the HomeView through a RequestCallBack with success and
 * fail. The class keeps no fields of its own. The shared state it touches is mView from
 * BasePresenter, the current account's uid or session id from AccountInfoManager, and two Hawk
 * keys: "answer_finished", which is written after an answer submission, and "qid", which is read
 * when loading an answered question. filterBook and recommendBook report only through toasts and
 * never reach the view. Nothing in the class enforces an order between its calls.
 */
package com.pellebex.pellebex.mvp.presenter.home;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.orhanobut.hawk.Hawk;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.FilterDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.home.HomeContract;
import com.pellebex.pellebex.ui.account.AccountInfoManager;
import com.pellebex.pellebex.utils.ToastHelper;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.IHomePresenter {

    public HomePresenter(HomeContract.HomeView view) {
        super(view);
    }

    @Override
    public void getQuestions(String qid, String job) {
        // ArrayMap is a compact map for small key sets. Only job=list and the job argument, under
        // the key cid, go into the request.
        Map<String, Object> map = new ArrayMap<>();
        map.put("job", "list");
        map.put("cid", job);
        ((ApiService) getApiServiceV1(ApiService.class)).getQuestions(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<QuestionBean>() {
                    @Override
                    public void success(QuestionBean questions) {
                        // Every callback in this class checks mView first, so a response that
                        // arrives while no view is set is dropped and does not throw.
                        if (mView != null) {
                            mView.getQuestionsSuccess(questions);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            // The view receives a fixed message here, and the server's errorCode
                            // and errorMessage are not passed on.
                            mView.getQuestionsError("获取题目失败");
                        }
                    }
                });
    }

    @Override
    public void getQuestionClassify() {
        Map<String, Object> map = new ArrayMap<>();
        // job=cid asks for the category list. Unlike getQuestions, a failure forwards the server's
        // own errorMessage.
        map.put("job", "cid");
        ((ApiService) getApiServiceV1(ApiService.class)).getQuestionClassify(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<QuestionClassifyBean>>() {
                    @Override
                    public void success(List<QuestionClassifyBean> questionClassifyBeans) {
                        if (mView != null) {
                            mView.getQuestionClassifySuccess(questionClassifyBeans);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.getQuestionClassifyError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void answerQuestions(String qid, List<String> ids, List<String> answers) {
        // Keys other than job, sessionid and qid come from the ids list, so any id equal to one of
        // those three names would overwrite it.
        Map<String, Object> map = new HashMap<>();
        map.put("job", "answer");
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        map.put("qid", qid);
        // This pairs ids[i] with answers[i]. For example, ids [a, b] and answers [x, y] add a=x
        // and b=y. The answers list must be at least as long as ids or get(i) throws, and a
        // repeated id keeps only its last answer.
        for (int i = 0; i < ids.size(); i++) {
            map.put(ids.get(i), answers.get(i));
        }
        ((ApiService) getApiServiceV1(ApiService.class)).answerQuestions(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<AnsweredDto>() {
                    @Override
                    public void success(AnsweredDto answeredDto) {
                        // The flag is stored before the view is told, so anything reading Hawk
                        // from that callback already sees true.
                        Hawk.put("answer_finished", true);
                        if (mView != null) {
                            mView.answerQuestionsSuccess(answeredDto);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        // The flag is also set on failure, so "answer_finished" becomes true after
                        // any completed submission, whatever the outcome.
                        Hawk.put("answer_finished", true);
                        if (mView != null) {
                            mView.answerQuestionsError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getRewordBook(String cid) {
        Map<String, Object> map = new ArrayMap<>();
        // Only the category id is sent, with no job key.
        map.put("cid", cid);
        ((ApiService) getApiServiceV1(ApiService.class)).getRewordBook(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<List<RewordBookDto>>() {
                    @Override
                    public void success(List<RewordBookDto> rewordBookDtos) {
                        if (mView != null) {
                            mView.getRewordBookSuccess(rewordBookDtos);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.getRewordBookError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getFilterBook() {
        Map<String, Object> map = new ArrayMap<>();
        // The request carries only the current account's uid.
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        ((ApiService) getApiServiceV1(ApiService.class)).getFilterBook(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<FilterDto>() {
                    @Override
                    public void success(FilterDto filterDto) {
                        // Both filters default to on, so a null body reports (true, true) to the
                        // view.
                        boolean yq = true;
                        boolean dm = true;
                        if (filterDto != null) {
                            // A field counts as on only when it is exactly "1". For example, yq
                            // "1" and dm "0" give (true, false), and a null or missing field gives
                            // false.
                            yq = "1".equals(filterDto.getYq());
                            dm = "1".equals(filterDto.getDm());
                        }
                        if (mView != null) {
                            mView.getFilterBookSuccess(yq, dm);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.getFilterBookError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void filterBook(boolean yq, boolean dm) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("job", "filter_set");
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        // The booleans are sent as 1 and 0, the same encoding getFilterBook reads back as "1".
        map.put("yq", yq ? 1 : 0);
        map.put("dm", dm ? 1 : 0);
        ((ApiService) getApiServiceV1(ApiService.class)).filterBook(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // The outcome goes only to a toast, and the view is not told, so the
                        // screen keeps whatever filter state it already shows.
                        ToastHelper.showToast("过滤成功");
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        ToastHelper.showToast(errorMessage);
                    }
                });
    }

    @Override
    public void loadRecommend() {
        // No parameters are sent, so the recommendation list does not depend on the account.
        ArrayMap<String, Object> map = new ArrayMap<>();
        ((ApiService) getApiServiceV1(ApiService.class)).getHomeRecommend(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<HomeRecommendDto>() {
                    @Override
                    public void success(HomeRecommendDto homeRecommendDto) {
                        if (mView != null) {
                            mView.loadRecommendSuccess(homeRecommendDto);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.loadRecommendError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getAnsweredQuestion(String qid) {
        // The method returns with no request and no view callback only when both the argument and
        // the stored "qid" are empty.
        if (TextUtils.isEmpty(qid) && TextUtils.isEmpty(Hawk.get("qid", ""))) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // job=qview uses the same getQuestions endpoint and QuestionBean type as the question
        // list. For example, a qid of "" with a stored "42" sends qid=42, and a qid of "7" sends 7
        // whatever is stored.
        map.put("job", "qview");
        // Fall back to the stored question id when none is given
        map.put("qid", TextUtils.isEmpty(qid) ? Hawk.get("qid", qid) : qid);
        ((ApiService) getApiServiceV1(ApiService.class)).getQuestions(map)
                .compose(this.apply())
                .subscribe(new RequestCallBack<QuestionBean>() {
                    @Override
                    public void success(QuestionBean questions) {
                        if (mView != null) {
                            mView.getAnsweredQuestionSuccess(questions);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.getAnsweredQuestionError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionid", AccountInfoManager.getInstance().getCurrentAccountSessionId());
        ((ApiService) getApiServiceV1(ApiService.class)).showTaskJob(map)
                .compose(apply())
                .subscribe(new RequestCallBack<HomeTaskListDto>() {
                    @Override
                    public void success(HomeTaskListDto homeTaskDto) {
                        // A null task list is not forwarded, so the view is called only with real
                        // data.
                        if (homeTaskDto != null && mView != null) {
                            mView.getTaskSuccess(homeTaskDto);
                        }
                    }

                    // Failures are ignored, and the view gets no error callback for tasks.
                    @Override
                    public void fail(int errorCode, String errorMessage) {
                    }
                });
    }

    @Override
    public void postTieZi() {

    }

    @Override
    public void showTaskJob() {

    }

    @Override
    public void recommendBook(String atc_title, String atc_content) {
        // IdentityHashMap compares keys by reference, not by equals. Each key here is a distinct
        // literal, so all seven entries stay separate.
        Map<String, Object> map = new IdentityHashMap<>();
        map.put("step", "2");
        map.put("action", "new");
        map.put("ajax", String.valueOf(1));
        // fid and p_type go in as Integers, while step and ajax are Strings, so the serializer
        // sees mixed value types.
        map.put("fid", 593);
        map.put("p_type", 1153);
        map.put("atc_title", atc_title);
        map.put("atc_content", atc_content);

        ((ApiService) getApiServiceV1(ApiService.class)).postTieZi(map)
                .compose(apply())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto homePostTiezi) {
                        // A success shows a toast only and leaves the view untouched.
                        ToastHelper.showToast("推书成功，24小时内下发奖励哦");
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        ToastHelper.showToast(errorMessage);
                    }
                });
    }
}
