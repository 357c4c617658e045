/*
 * Drives the discovery screen with five independent server requests: the cut-off uid check, the
 * book-stack ad, rank permissions, the old-user rank and the calendar post. Each builds a small
 * map, sends it through ApiService from getApiServiceV1 and applies apply(). Results come back
 * through a qmlibrary RequestCallBack, whose success and fail methods forward them to
 * DiscoveryView. getCutOffUid splits users between two view paths by the returned ifcheck flag.
 * Failures of the uid check and of the ad request are not reported to the view.
 */
package com.pellebex.pellebex.mvp.presenter.discovery;

import androidx.collection.ArrayMap;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.pellebex.qmlibrary.http.RequestCallBack;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.net.ApiService;
import com.pellebex.pellebex.mvp.contract.discovery.DiscoveryContract;

import java.util.List;
import java.util.Map;

public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.DiscoveryView> implements DiscoveryContract.IDiscoveryPresenter {
    public DiscoveryPresenter(DiscoveryContract.DiscoveryView view) {
        super(view);
    }

    @Override
    public void getCutOffUid() {
        // No parameters are sent for the uid check.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class)
                .getCutOffUid(map)
                .compose(apply())
                .subscribe(new RequestCallBack<CheckUidDto>() {
                    @Override
                    public void success(CheckUidDto checkUidDto) {
                        // Returning early on a null view also skips the ifcheck test, so nothing
                        // is read from the response.
                        if (mView == null) {
                            return;
                        }
                        // An ifcheck of "0" takes the new-user path, and any other value, such as
                        // "1", takes the old-user path. Both paths receive the same CheckUidDto.
                        if (checkUidDto.getIfcheck().equals("0")) {
                            mView.getCutOffUidOnNewUser(checkUidDto);
                        } else {
                            mView.getCutOffUidOnOldUser(checkUidDto);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                    }
                });
    }

    @Override
    public void getBookStackAD() {
        Map<String, Object> map = new ArrayMap<>();
        // The "job" entry set to "ad" is the only parameter of the ad request.
        map.put("job", "ad");
        getApiServiceV1(ApiService.class)
                .getBookStackAD(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookStackADDto>() {
                    @Override
                    public void success(BookStackADDto bookStackADDto) {
                        if (mView != null) {
                            mView.getBookStackADSuccess(bookStackADDto);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                    }
                });
    }

    @Override
    public void getRankPermission() {
        // Rank permissions need no parameters; the result is a list of RankPermissionDto.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class)
                .getRankPermission(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<RankPermissionDto>>() {
                    @Override
                    public void success(List<RankPermissionDto> rankPermissionDtos) {
                        if (mView != null) {
                            mView.getRankPermissionSuccess(rankPermissionDtos);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                        if (mView != null) {
                            mView.getRankPermissionError(msg);
                        }
                    }
                });
    }

    @Override
    public void calendarPost() {
        // The calendar-post request sends no parameters and returns a single
        // CalendarPostDto.DataBean, not a list.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class)
                .calendarPost(map)
                .compose(apply())
                .subscribe(new RequestCallBack<CalendarPostDto.DataBean>() {
                    @Override
                    public void success(CalendarPostDto.DataBean dataBean) {
                        if (mView != null) {
                            mView.calendarPostSuccess(dataBean);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                        if (mView != null) {
                            mView.calendarPostError(msg);
                        }
                    }
                });
    }

    @Override
    public void getOldUserRank() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        getApiServiceV1(ApiService.class)
                .getOldUserRank(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<RankPermissionDto>>() {
                    @Override
                    public void success(List<RankPermissionDto> rankPermissionDtos) {
                        if (mView != null) {
                            mView.getOldUserRankSuccess(rankPermissionDtos);
                        }
                    }

                    @Override
                    public void fail(int ready, String msg) {
                        if (mView != null) {
                            mView.getOldUserRankError(msg);
                        }
                    }
                });
    }
}
