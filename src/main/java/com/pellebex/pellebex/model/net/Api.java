package com.pellebex.pellebex.model.net;

import com.pellebex.qmlibrary.http.JsonResult;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.FilterDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.LikeBookDto;
import com.pellebex.pellebex.model.dto.MessageListDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service of the older screens, created through qmlibrary's Http; answers are read with
 * qmlibrary's RequestCallBack. Paths are the ones ApiService uses for the same calls.
 */
public interface Api {

    @FormUrlEncoded
    @POST("m/api.php?action=ad&job=switch")
    Observable<JsonResult<AdSwitchDto>> adSwitch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.ADD_TAG)
    Observable<JsonResult<EmptyDto>> addTag(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.FOLLOW_USER)
    Observable<JsonResult<LikeBookDto>> followUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("apps.php?from=app&oauth=post_collection")
    Observable<JsonResult<EmptyDto>> collectTieZi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_LIST)
    Observable<JsonResult<List<AnnouncementDto.DataBean>>> getAnnouncement(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_DETAIL)
    Observable<JsonResult<AnnoucDetailDto.DataBean>> getAnnouncementDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=calendar&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<JsonResult<CalendarPostDto.DataBean>> calendarPost(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=show&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<JsonResult<List<RankPermissionDto>>> getRankPermission(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=olduser&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<JsonResult<List<RankPermissionDto>>> getOldUserRank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_UID)
    Observable<JsonResult<CheckUidDto>> getCutOffUid(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AD)
    Observable<JsonResult<BookStackADDto>> getBookStacAD(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_RECOMMEND)
    Observable<JsonResult<List<BookStackDto>>> getBookStackList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=index&job=recommend&sign=ed70cdfae71bfab6e77a62fa1d93f966")
    Observable<JsonResult<HomeRecommendDto>> getHomeRecommend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<JsonResult<QuestionBean>> getQuestions(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<JsonResult<List<QuestionClassifyBean>>> getQuestionClassify(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<JsonResult<AnsweredDto>> answerQuestions(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=question&job=reward")
    Observable<JsonResult<List<RewordBookDto>>> getRewordBook(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=filter&job=filter_get")
    Observable<JsonResult<FilterDto>> getFilterBook(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=filter")
    Observable<JsonResult<EmptyDto>> filterBook(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/post.php?from=app")
    Observable<JsonResult<EmptyDto>> postTieZi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_CONVERSATION_LIST)
    Observable<JsonResult<MessageListDto>> getMessageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_MESSAGE_LIST)
    Observable<JsonResult<ChatListDto>> getChatList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.SEND_MESSAGE)
    Observable<JsonResult<EmptyDto>> sendChatMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.SEND_MESSAGE)
    Observable<JsonResult<EmptyDto>> sendMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.STATISTIC_DOWNLOAD_COUNT)
    Observable<JsonResult<EmptyDto>> statisticsDownloadCount(@FieldMap Map<String, Object> map);
}
