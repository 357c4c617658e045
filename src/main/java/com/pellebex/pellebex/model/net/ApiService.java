/*
 * Declares each remote call as a Retrofit method that returns an RxJava Observable; Retrofit
 * generates the implementation, so a method's path annotation and return type are its whole
 * contract. A path is either an ApiConstant constant or an inline string, and an inline string may
 * already carry query parameters such as action and job, which stay on the URL while the map goes
 * into the form body. The return type picks the parser: a plain wrapper, a wrapper around a list,
 * or a paged wrapper that adds a PageDto. A null map, key or value makes Retrofit throw once the
 * request is built, so callers must leave absent fields out rather than put null in.
 */
package com.pellebex.pellebex.model.net;

import com.cybetix.bubblelib.net.Api;
import com.cybetix.bubblelib.net.JsonResult;
import com.cybetix.bubblelib.net.PageResult;
import com.pellebex.ewhale.reader.bean.ArticleDetail;
import com.pellebex.ewhale.reader.bean.FileOnLineCatalogues;
import com.pellebex.qmlibrary.http.JsonResultPage;
import com.pellebex.pellebex.model.bean.LikeBean;
import com.pellebex.pellebex.model.bean.QuestionBean;
import com.pellebex.pellebex.model.bean.QuestionClassifyBean;
import com.pellebex.pellebex.model.bean.TaskBean;
import com.pellebex.pellebex.model.bean.ZhuanjiBean;
import com.pellebex.pellebex.model.dto.ActivePeopleDto;
import com.pellebex.pellebex.model.dto.AdSwitchDto;
import com.pellebex.pellebex.model.dto.AiReadListDto;
import com.pellebex.pellebex.model.dto.AllFileDto;
import com.pellebex.pellebex.model.dto.AnnoucDetailDto;
import com.pellebex.pellebex.model.dto.AnnouncementDialogDto;
import com.pellebex.pellebex.model.dto.AnnouncementDto;
import com.pellebex.pellebex.model.dto.AnsweredDto;
import com.pellebex.pellebex.model.dto.BackGroundDto;
import com.pellebex.pellebex.model.dto.BiaoQianDto;
import com.pellebex.pellebex.model.dto.BiaoQianGuideDto;
import com.pellebex.pellebex.model.dto.BookStackADDto;
import com.pellebex.pellebex.model.dto.BookStackDto;
import com.pellebex.pellebex.model.dto.BookstoreCalendarDto;
import com.pellebex.pellebex.model.dto.BookstoreRecommendDto;
import com.pellebex.pellebex.model.dto.CalendarPostDto;
import com.pellebex.pellebex.model.dto.ChatListDto;
import com.pellebex.pellebex.model.dto.CheckUidDto;
import com.pellebex.pellebex.model.dto.CheckUpdateDto;
import com.pellebex.pellebex.model.dto.CloudBookDateDto;
import com.pellebex.pellebex.model.dto.CloudBookcaseListDto;
import com.pellebex.pellebex.model.dto.ConversationDto;
import com.pellebex.pellebex.model.dto.DynamicFilekDto;
import com.pellebex.pellebex.model.dto.EmptyDto;
import com.pellebex.pellebex.model.dto.FilterDto;
import com.pellebex.pellebex.model.dto.FollowUserDto;
import com.pellebex.pellebex.model.dto.GoodFriendDto;
import com.pellebex.pellebex.model.dto.HomeRecommendDto;
import com.pellebex.pellebex.model.dto.HomeTagDto;
import com.pellebex.pellebex.model.dto.HomeTaskListDto;
import com.pellebex.pellebex.model.dto.HotTopicDetailDto;
import com.pellebex.pellebex.model.dto.HotTopicDto;
import com.pellebex.pellebex.model.dto.MessageCountDto;
import com.pellebex.pellebex.model.dto.MyPostDto;
import com.pellebex.pellebex.model.dto.MyVipInfoDto;
import com.pellebex.pellebex.model.dto.OnlineBooksDto;
import com.pellebex.pellebex.model.dto.PageDto;
import com.pellebex.pellebex.model.dto.PicTagDto;
import com.pellebex.pellebex.model.dto.PublishFileDto;
import com.pellebex.pellebex.model.dto.RankDto;
import com.pellebex.pellebex.model.dto.RankPermissionDto;
import com.pellebex.pellebex.model.dto.RewordBookDto;
import com.pellebex.pellebex.model.dto.SearchBookListDto;
import com.pellebex.pellebex.model.dto.SearchFileDto;
import com.pellebex.pellebex.model.dto.SearchUrlDto;
import com.pellebex.pellebex.model.dto.SelectBiaoDto;
import com.pellebex.pellebex.model.dto.SignResultDto;
import com.pellebex.pellebex.model.dto.ThridBindPhoneDto;
import com.pellebex.pellebex.model.dto.UnreadDto;
import com.pellebex.pellebex.model.dto.UserLevelDto;
import com.pellebex.pellebex.model.dto.VipInfoDto;
import com.pellebex.pellebex.model.dto.WebCollectDto;
import com.pellebex.pellebex.user.bean.LoginResult;
import com.pellebex.pellebex.user.bean.UserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service that the presenters get from NetManager ("v1" for the "m/" paths, "v2" for the
 * signed "api/" paths). Every call is a form-encoded POST of the caller's map; the interceptors add
 * sessionid (and for v2 sign and time). Calls answered through bubblelib's RequestCallBack return
 * bubblelib's JsonResult, the others qmlibrary's JsonResult.
 */
public interface ApiService extends Api {

    // ---------- account ----------

    @FormUrlEncoded
    @POST(ApiConstant.LOGIN)
    Observable<JsonResult<LoginResult>> login(@FieldMap Map<String, Object> map);

    /**
     * from=app travels in the query string and the map supplies the registration fields. The
     * answer holds nothing beyond the result itself, which is why its data type is EmptyDto.
     */
    @FormUrlEncoded
    @POST("m/register.php?from=app")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> sendRegisterCode(@FieldMap Map<String, Object> map);

    /**
     * action, job and sign are fixed in the path, so the map only adds the caller's own fields. A
     * key repeated in the map is sent a second time, in the body.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=userinfo&job=info&sign=e14b3a980f31832816c599a0d361241f")
    Observable<JsonResult<UserInfo>> getPersonalInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_USER_VIP_INFO)
    Observable<JsonResult<MyVipInfoDto>> getUserVipInfo(@FieldMap Map<String, Object> map);

    /**
     * Checking and binding share ThridBindPhoneDto, so one handler can read either answer.
     */
    @FormUrlEncoded
    @POST(ApiConstant.CHECK_IS_BIND_ACCOUNT)
    Observable<JsonResult<ThridBindPhoneDto>> checkIsBindAccount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.BIND_ACCOUNT)
    Observable<JsonResult<ThridBindPhoneDto>> bindAccount(@FieldMap Map<String, Object> map);

    /**
     * Following and unfollowing both answer with FollowUserDto, the same type the book-list like
     * calls below use.
     */
    @FormUrlEncoded
    @POST(ApiConstant.FOLLOW_USER)
    Observable<JsonResult<FollowUserDto>> followUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.UNFOLLOW_USER)
    Observable<JsonResult<FollowUserDto>> unFollowUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_VIP_INFO)
    Observable<JsonResult<List<VipInfoDto>>> getVipInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.SIGN)
    Observable<JsonResult<SignResultDto>> sign(@FieldMap Map<String, Object> map);

    /**
     * MainPresenter sends this through the v1 service with only uid in the map, and ignores
     * answers whose data is null.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=userinfo&job=level&sign=e14b3a980f31832816c599a0d361241f")
    Observable<JsonResult<UserLevelDto>> checkUpdateLevel(@FieldMap Map<String, Object> map);

    // ---------- start / settings ----------

    @FormUrlEncoded
    @POST(ApiConstant.GET_BASE_URL)
    Observable<JsonResult<Object>> getBaseUrl(@FieldMap Map<String, Object> map);

    /**
     * data is a bare Integer that can come back null. MainPresenter turns null into 0 before the
     * view sees it.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_UID)
    Observable<JsonResult<Integer>> getBookstoreUid(@FieldMap Map<String, Object> map);

    /**
     * MainPresenter calls this and getAdMainWhite with an empty map, so only the interceptor
     * fields go out. Each answer is a list of strings that is passed to the view unchanged.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_AD_WHITE)
    Observable<JsonResult<List<String>>> getAdWhite(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_AD_MAIN_WHITE)
    Observable<JsonResult<List<String>>> getAdMainWhite(@FieldMap Map<String, Object> map);

    /**
     * This inline path has no sign, unlike the userinfo paths above; action and job alone pick the
     * switch data.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=ad&job=switch")
    Observable<JsonResult<AdSwitchDto>> adSwitch(@FieldMap Map<String, Object> map);

    /**
     * This is the only start-up or settings call typed with qmlibrary's wrapper. The update
     * details are read into CheckUpdateDto.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=version&job=check")
    Observable<com.pellebex.qmlibrary.http.JsonResult<CheckUpdateDto>> checkUpdate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_SHOW)
    Observable<JsonResult<AnnouncementDialogDto>> getAnnouncementDialog(@FieldMap Map<String, Object> map);

    /**
     * The method is typed with the inner DataBean list, so the wrapper's data is parsed straight
     * into the entries and not into AnnouncementDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_LIST)
    Observable<JsonResult<List<AnnouncementDto.DataBean>>> getAnnouncement(@FieldMap Map<String, Object> map);

    /**
     * Likewise, data is read directly as AnnoucDetailDto.DataBean.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_ANNOUNCEMENT_DETAIL)
    Observable<JsonResult<AnnoucDetailDto.DataBean>> getAnnouncementDetail(@FieldMap Map<String, Object> map);

    // ---------- tags ----------

    @FormUrlEncoded
    @POST(ApiConstant.GET_RANDOM_TAG)
    Observable<JsonResult<List<SelectBiaoDto>>> getRandomTag(@FieldMap Map<String, Object> map);

    /**
     * Adding a tag answers with BiaoQianGuideDto, not with an updated tag list.
     */
    @FormUrlEncoded
    @POST(ApiConstant.ADD_TAG)
    Observable<JsonResult<BiaoQianGuideDto>> addTag(@FieldMap Map<String, Object> map);

    /**
     * Text tags and picture tags are separate endpoints with separate answer types.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_TEXT_TAG)
    Observable<JsonResult<BiaoQianDto>> getTextTag(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_PIC_TAG)
    Observable<JsonResult<PicTagDto>> getPicTag(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.COMMUNITY_TAGS)
    Observable<JsonResult<List<HomeTagDto>>> getCommunityTags(@FieldMap Map<String, Object> map);

    // ---------- community / home ----------

    @FormUrlEncoded
    @POST(ApiConstant.UPDATE_COMMUNITY_BACKGROUND)
    Observable<JsonResult<BackGroundDto>> updateCommunityBackground(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_ACTIVE_PEOPLE)
    Observable<JsonResult<List<ActivePeopleDto>>> getActivePeople(@FieldMap Map<String, Object> map);

    /**
     * Home recommendations carry a fixed sign in the path and come back in qmlibrary's wrapper.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=index&job=recommend&sign=ed70cdfae71bfab6e77a62fa1d93f966")
    Observable<com.pellebex.qmlibrary.http.JsonResult<HomeRecommendDto>> getHomeRecommend(@FieldMap Map<String, Object> map);

    /**
     * "job" in the map picks the question list ("list", "qview") or the classes ("cid").
     */
    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<com.pellebex.qmlibrary.http.JsonResult<QuestionBean>> getQuestions(@FieldMap Map<String, Object> map);

    /**
     * This posts to the same path as getQuestions but reads the answer as a list of classes. The
     * map must therefore carry the job that returns classes; with any other job, the answer will
     * not match this type.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<QuestionClassifyBean>>> getQuestionClassify(@FieldMap Map<String, Object> map);

    /**
     * A third method on the question path; its map must carry the job whose answer has the
     * AnsweredDto shape.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=question")
    Observable<com.pellebex.qmlibrary.http.JsonResult<AnsweredDto>> answerQuestions(@FieldMap Map<String, Object> map);

    /**
     * Here job is fixed in the path, so the map need not carry it.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=question&job=reward")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<RewordBookDto>>> getRewordBook(@FieldMap Map<String, Object> map);

    /**
     * Reading the filter fixes job in the path, while saving it through filterBook below takes job
     * from the map.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=filter&job=filter_get")
    Observable<com.pellebex.qmlibrary.http.JsonResult<FilterDto>> getFilterBook(@FieldMap Map<String, Object> map);

    /**
     * "job" (filter_set) travels in the map.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=filter")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> filterBook(@FieldMap Map<String, Object> map);

    /**
     * A route-style path with no query string, so every parameter goes in the map.
     */
    @FormUrlEncoded
    @POST("m/api/jobcenter/show/")
    Observable<com.pellebex.qmlibrary.http.JsonResult<HomeTaskListDto>> showTaskJob(@FieldMap Map<String, Object> map);

    /**
     * A new post: the map carries action=new, step=2, fid, p_type, atc_title and atc_content.
     */
    @FormUrlEncoded
    @POST("m/post.php?from=app")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> postTieZi(@FieldMap Map<String, Object> map);

    /**
     * The request goes to apps.php at the root of the base URL rather than under m/, with oauth
     * set in the query.
     */
    @FormUrlEncoded
    @POST("apps.php?from=app&oauth=post_collection")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> collectTieZi(@FieldMap Map<String, Object> map);

    /**
     * Deletion answers with EmptyDto, so the answer carries no data.
     */
    @FormUrlEncoded
    @POST("m/mawhole.php?from=app")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> deleteDynamic(@FieldMap Map<String, Object> map);

    /**
     * Each entry becomes a RecommendAdapter row that shows its pic, subject, type_name and
     * content.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=thread&job=airead")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<AiReadListDto>>> getAiReadList(@FieldMap Map<String, Object> map);

    /**
     * Like or unlike a book list; the map carries H_name=shudan, action=ajax, job=like and cid.
     */
    @FormUrlEncoded
    @POST("m/hack.php?from=app")
    Observable<com.pellebex.qmlibrary.http.JsonResult<FollowUserDto>> likeBookList(@FieldMap Map<String, Object> map);

    /**
     * Same endpoint as likeBookList, with job=unlike in the map.
     */
    @FormUrlEncoded
    @POST("m/hack.php?from=app")
    Observable<com.pellebex.qmlibrary.http.JsonResult<FollowUserDto>> unLikeBookList(@FieldMap Map<String, Object> map);

    // ---------- search ----------

    @FormUrlEncoded
    @POST("api/search/booklist/")
    Observable<JsonResult<List<SearchBookListDto>>> searchBookList(@FieldMap Map<String, Object> map);

    /**
     * Like searchBookList, file search and URL search use api/ paths and return one list of
     * results per call.
     */
    @FormUrlEncoded
    @POST("api/search/file/")
    Observable<JsonResult<List<SearchFileDto>>> searchFile(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/search/url/")
    Observable<JsonResult<List<SearchUrlDto>>> searchUrl(@FieldMap Map<String, Object> map);

    // ---------- discovery ----------

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=calendar&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<com.pellebex.qmlibrary.http.JsonResult<CalendarPostDto.DataBean>> calendarPost(@FieldMap Map<String, Object> map);

    /**
     * calendarPost, this call and the next two share action=book and the same sign; only job
     * differs.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=show&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<RankPermissionDto>>> getRankPermission(@FieldMap Map<String, Object> map);

    /**
     * This answers with the same RankPermissionDto list as getRankPermission, so one handler fits
     * both.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=book&job=olduser&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<RankPermissionDto>>> getOldUserRank(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=book&job=cutoff&sign=4623abf6bbdf3e42d0072dc89899f452")
    Observable<com.pellebex.qmlibrary.http.JsonResult<CheckUidDto>> getCutOffUid(@FieldMap Map<String, Object> map);

    /**
     * Same ApiConstant path as getBookStackListForAd below. This one parses into qmlibrary's
     * wrapper and that one into bubblelib's, and both read data as BookStackADDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AD)
    Observable<com.pellebex.qmlibrary.http.JsonResult<BookStackADDto>> getBookStackAD(@FieldMap Map<String, Object> map);

    /**
     * The attachment list is read as DynamicFilekDto.DataBean entries, skipping the outer Dto.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=attach&job=list&sign=3bbdd81cb7f2ec7362d9e6e4a50cf50b")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<DynamicFilekDto.DataBean>>> getBookFile(@FieldMap Map<String, Object> map);

    /**
     * Friends likewise come back as GoodFriendDto.DataBean entries.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=friend&job=list")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<GoodFriendDto.DataBean>>> getBookFriend(@FieldMap Map<String, Object> map);

    // ---------- book stack / bookstore / rank ----------

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_NEW)
    Observable<JsonResultPage<List<BookStackDto>, PageDto>> getBookStackListForNew(@FieldMap Map<String, Object> map);

    /**
     * New, AI and recommended stacks share one paged shape: a JsonResultPage holding the
     * BookStackDto list and a PageDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AI)
    Observable<JsonResultPage<List<BookStackDto>, PageDto>> getBookStackListForAi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_RECOMMEND)
    Observable<JsonResultPage<List<BookStackDto>, PageDto>> getBookStackListForRecommend(@FieldMap Map<String, Object> map);

    /**
     * This pairs with getBookStackAD above: same path, but bubblelib's wrapper.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOK_STACK_AD)
    Observable<JsonResult<BookStackADDto>> getBookStackListForAd(@FieldMap Map<String, Object> map);

    /**
     * Two recommendation endpoints share one answer type, BookstoreRecommendDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_RECOMMEND)
    Observable<JsonResult<BookstoreRecommendDto>> getBookstoreRecommend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_RECOMMEND2)
    Observable<JsonResult<BookstoreRecommendDto>> getBookstoreRecommend2(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKSTORE_CALENDAR)
    Observable<JsonResult<BookstoreCalendarDto>> getBookstoreCalendar(@FieldMap Map<String, Object> map);

    /**
     * The rank list and the rank collection answer with the same RankDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_RANK_LIST)
    Observable<JsonResult<RankDto>> getRankList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.RANK_COLLECT)
    Observable<JsonResult<RankDto>> getRankCollect(@FieldMap Map<String, Object> map);

    // ---------- files / downloads / cloud bookcase ----------

    @FormUrlEncoded
    @POST(ApiConstant.ALL_FILES)
    Observable<JsonResult<AllFileDto>> allFiles(@FieldMap Map<String, Object> map);

    /**
     * data is typed Object, so no DTO is bound and the caller gets only the outcome of the call.
     */
    @FormUrlEncoded
    @POST(ApiConstant.DELETE_MY_FILE)
    Observable<JsonResult<Object>> deleteMyFile(@FieldMap Map<String, Object> map);

    /**
     * The download-count constant backs prepareDownload; its data is also untyped.
     */
    @FormUrlEncoded
    @POST(ApiConstant.STATISTIC_DOWNLOAD_COUNT)
    Observable<JsonResult<Object>> prepareDownload(@FieldMap Map<String, Object> map);

    /**
     * This call is not form-encoded. The caller builds the whole MultipartBody, parts and boundary
     * included, and Retrofit sends it as the request body, so no field map travels with it.
     */
    @POST("m/api/attach/upload/")
    Observable<JsonResult<PublishFileDto.DataBean>> uploadFile(@Body MultipartBody body);

    @FormUrlEncoded
    @POST(ApiConstant.GET_BOOKS)
    Observable<JsonResult<OnlineBooksDto>> getBooks(@FieldMap Map<String, Object> map);

    /**
     * Chapters and content come back as the reader library's FileOnLineCatalogues and
     * ArticleDetail beans, not as model.dto types.
     */
    @FormUrlEncoded
    @POST(ApiConstant.ONLINE_READ_CHAPTER)
    Observable<JsonResult<FileOnLineCatalogues>> getOnlineReadChapters(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.ONLINE_READ_CONTENT)
    Observable<JsonResult<ArticleDetail>> getOnlineReadContent(@FieldMap Map<String, Object> map);

    /**
     * The cloud bookcase calls use route-style paths under m/api/cloudbook and qmlibrary's
     * wrapper.
     */
    @FormUrlEncoded
    @POST("m/api/cloudbook/list/")
    Observable<com.pellebex.qmlibrary.http.JsonResult<CloudBookcaseListDto>> getCloudBookcase(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api/cloudbook/date/")
    Observable<com.pellebex.qmlibrary.http.JsonResult<List<CloudBookDateDto>>> getDate(@FieldMap Map<String, Object> map);

    /**
     * "job" (add or del) travels in the map.
     */
    @FormUrlEncoded
    @POST("m/api/cloudbook/edit/")
    Observable<com.pellebex.qmlibrary.http.JsonResult<EmptyDto>> addAndDeleteCloudBookcase(@FieldMap Map<String, Object> map);

    // ---------- topics ----------

    @FormUrlEncoded
    @POST(ApiConstant.TOPIC_LIST)
    Observable<JsonResult<HotTopicDto>> getHotTopicList(@FieldMap Map<String, Object> map);

    /**
     * Topic detail is read as HotTopicDetailDto. The create, follow, unfollow and read calls after
     * it return untyped data.
     */
    @FormUrlEncoded
    @POST(ApiConstant.TOPIC_DETAIL)
    Observable<JsonResult<HotTopicDetailDto>> topicDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.CREATE_TOPIC)
    Observable<JsonResult<Object>> createTopic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.FOLLOW_TOPIC)
    Observable<JsonResult<Object>> followTopic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.UN_FOLLOW_TOPIC)
    Observable<JsonResult<Object>> unFollowTopic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.READ_TOPIC)
    Observable<JsonResult<Object>> readTopic(@FieldMap Map<String, Object> map);

    // ---------- collections / pictures ----------

    @FormUrlEncoded
    @POST(ApiConstant.MY_POST_COLLECTION)
    Observable<JsonResult<MyPostDto>> myPostCollection(@FieldMap Map<String, Object> map);

    /**
     * This is the only call typed with bubblelib's PageResult, which pairs the WebCollectDto list
     * with a PageDto.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_COLLECT_WEB)
    Observable<PageResult<List<WebCollectDto>, PageDto>> getCollectWeb(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.LIKE_PIC_POST)
    Observable<JsonResult<Object>> likePicPost(@FieldMap Map<String, Object> map);

    /**
     * The answer is a list of ZhuanjiBean, the item type that ZhuanjiListDialog passes to its
     * listener.
     */
    @FormUrlEncoded
    @POST(ApiConstant.ADD_TO_ALBUM)
    Observable<JsonResult<List<ZhuanjiBean>>> addToAlbum(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.UPDATE_GUESS_LIKE)
    Observable<JsonResult<LikeBean>> updateGuessLike(@FieldMap Map<String, Object> map);

    // ---------- tasks ----------

    @FormUrlEncoded
    @POST(ApiConstant.GET_TASK_LIST_APPLIED)
    Observable<JsonResult<List<TaskBean>>> getTaskListApplied(@FieldMap Map<String, Object> map);

    /**
     * Applied, quit and finished tasks are three endpoints with one answer type, a TaskBean list.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_TASK_LIST_QUIT)
    Observable<JsonResult<List<TaskBean>>> getTaskListQuit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_TASK_LIST_FINISH)
    Observable<JsonResult<List<TaskBean>>> getTaskListFinished(@FieldMap Map<String, Object> map);

    /**
     * Starting and finishing a task both return untyped data.
     */
    @FormUrlEncoded
    @POST(ApiConstant.START_TASK)
    Observable<JsonResult<Object>> startTask(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.FINISHED_TASK)
    Observable<JsonResult<Object>> finishedTask(@FieldMap Map<String, Object> map);

    // ---------- messages ----------

    @FormUrlEncoded
    @POST(ApiConstant.GET_CONVERSATION_LIST)
    Observable<JsonResult<ConversationDto>> getConversationList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.GET_MESSAGE_LIST)
    Observable<JsonResult<ChatListDto>> getMessageList(@FieldMap Map<String, Object> map);

    /**
     * MainPresenter calls this through the v2 service with uid in the map; data is the inner
     * UnreadDto.DataBean.
     */
    @FormUrlEncoded
    @POST(ApiConstant.GET_UNREAD_MESSAGE)
    Observable<JsonResult<UnreadDto.DataBean>> getUnreadMessageCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.SEND_MESSAGE)
    Observable<JsonResult<Object>> sendMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiConstant.DELETE_CONVERSATION)
    Observable<JsonResult<Object>> deleteConversation(@FieldMap Map<String, Object> map);

    /**
     * Deleting a conversation and clearing its messages are separate calls, and both are untyped.
     */
    @FormUrlEncoded
    @POST(ApiConstant.CLEAR_MESSAGE_LIST)
    Observable<JsonResult<Object>> clearMessageList(@FieldMap Map<String, Object> map);

    /**
     * The three count calls share MessageCountDto and differ only in the job fixed in the path.
     */
    @FormUrlEncoded
    @POST("m/api.php?action=message&job=syscount")
    Observable<com.pellebex.qmlibrary.http.JsonResult<MessageCountDto>> getSystemMessageCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=message&job=likecount")
    Observable<com.pellebex.qmlibrary.http.JsonResult<MessageCountDto>> newLikeMessageCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("m/api.php?action=message&job=filecount")
    Observable<com.pellebex.qmlibrary.http.JsonResult<MessageCountDto>> getUnreadFileMessageCount(@FieldMap Map<String, Object> map);
}
