/*
 * Turns the "data" object of a post-detail response into a display list plus side data. After the
 * inherited parsing, parase treats data as a JSON object. It pulls an optional bookmark and builds
 * the item list from numeric-keyed entries with the static parse helper. It then reshapes that
 * list around its first post and fills thread info, related articles, read flags and the read
 * category. Each of those side sections is read in its own try block, so one bad section does not
 * stop the rest. Getters return whatever parase left, null when a section was absent.
 */
package com.pellebex.pellebex.model.net.msg;

import android.text.TextUtils;
import android.utils.Log;
import android.volley.json.ByteDefault0Adapter;
import android.volley.json.DoubleDefault0Adapter;
import android.volley.json.FloatDefault0Adapter;
import android.volley.json.IntegerDefault0Adapter;
import android.volley.json.LongDefault0Adapter;
import android.volley.msg.ListMsg;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.ewhale.bean.BookMark;
import com.pellebex.qmlibrary.utils.StringUtil;
import com.pellebex.pellebex.tiezi.TieziDetailItem;
import com.pellebex.pellebex.tiezi.bean.Article;
import com.pellebex.pellebex.tiezi.bean.BookItem;
import com.pellebex.pellebex.topic.bean.ThreadInfo;
import com.pellebex.pellebex.utils.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TieziDetailMsg extends ListMsg<TieziDetailItem> {
	private static final String TAG = "TieziDetailMsg";
	/**
	 * Display rows; after parase it holds the first post (type 1), then an optional book row (type
	 * 5) and a comment header row (type 8).
	 */
	private List<TieziDetailItem> list;
	private ThreadInfo threadInfo;
	private List<Article> articleList;
	/**
	 * Gson binds this from the top-level "isread"; parase then overwrites it with data's "isread"
	 * when that key is present.
	 */
	@Expose
	@SerializedName(value = "isread")
	private String isread;
	/**
	 * Filled from data's "original_read"; it keeps its prior value when that key is missing.
	 */
	private String mOriginalRead;
	private Category category;
	private BookMark bookMark;

	public BookMark getBookMark() {
		return bookMark;
	}

	public String getIsread() {
		return isread;
	}

	public String getOriginalRead() {
		return mOriginalRead;
	}

	public void setOriginalRead(String originalRead) {
		mOriginalRead = originalRead;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	/**
	 * Raw "data" payload; parase does nothing beyond the base parsing while this is null.
	 */
	@Expose
	@SerializedName(value = "data")
	JsonElement jsonElement;

	public JsonElement getJsonElement() {
		return jsonElement;
	}

	public void setJsonElement(JsonElement jsonElement) {
		this.jsonElement = jsonElement;
	}

	@Override
	public void parase() {
		super.parase();
		if (jsonElement == null) {
			return;
		}
		Gson gson = new Gson();
		if (jsonElement != null && !StringUtil.isEmpty(jsonElement.toString())) {
			JsonObject object = jsonElement.getAsJsonObject();
			// A bookmark is read only when "shuqian" is a JSON object that carries a "pid" entry.
			JsonElement shuqian = object.get("shuqian");
			if (shuqian != null && shuqian.isJsonObject()) {
				JsonElement pid = shuqian.getAsJsonObject().get("pid");
				if (pid != null && !TextUtils.isEmpty(pid.toString())) {
					bookMark = JsonUtil.getBean(shuqian.toString(), BookMark.class);
				}
			}
			list = parse(jsonElement, TieziDetailItem.class);
			if (list != null && !list.isEmpty()) {
				// isFirst flips once, so only the first non-null item becomes the header post.
				boolean isFirst = false;
				int size = list.size();
				for (int i = 0; i < size; i++) {
					TieziDetailItem detailItem = list.get(i);
					if (detailItem != null && !isFirst) {
						if (!isFirst) {
							isFirst = true;
							detailItem.setType(1);
							String tagStr = detailItem.getTagStr();
							if (!TextUtils.isEmpty(tagStr)) {
								String[] arr = tagStr.split(" ");
								detailItem.setTags(Arrays.asList(arr));
							}
							boolean hasBook = false;
							try {

								// Only the first book in "shudandb" is shown; a missing or
								// malformed array is logged and leaves hasBook false.
								List<BookItem> bookItems = gson.fromJson(object.getAsJsonArray("shudandb"), new TypeToken<List<BookItem>>() {
								}.getType());
								if (bookItems != null && bookItems.size() > 0) {
									TieziDetailItem bookItem = new TieziDetailItem();
									bookItem.setType(5);
									bookItem.setBookItem(bookItems.get(0));
									list.add(1, bookItem);
									// size and i both advance so the loop skips the inserted row
									// and still stops at the list's real end.
									size++;
									i++;
									hasBook = true;
								}
							} catch (Exception e) {
								Log.error(TAG, "Exception : ", e);
							}
							TieziDetailItem comment = new TieziDetailItem();
							comment.setType(8);
							// With no book row, size is still the original item count, so 5 posts
							// give a count of 4.
							comment.setCommentCount(size - 1);
							list.add(hasBook ? 2 : 1, comment);
							size++;
							i++;
						} else {
							detailItem.setType(7);
						}
					} else {
						// Null rows and every row after the header post are dropped; i-- and
						// size-- make the next pass read the element that shifted into slot i.
						list.remove(i);
						i--;
						size--;
					}
				}
			}
			try {
				// A missing "thread_info" yields null; a value of the wrong type is logged and
				// leaves threadInfo unchanged.
				threadInfo = gson.fromJson(object.getAsJsonObject("thread_info"), ThreadInfo.class);
			} catch (Exception e) {
				Log.error(TAG, "Exception : ", e);
			}
			try {
				if (object.has("articlelist")) {
					articleList = gson.fromJson(object.getAsJsonArray("articlelist"), new TypeToken<List<Article>>() {
					}.getType());
				}
			} catch (Exception e) {
				Log.error(TAG, "Exception : ", e);
			}
			try {
				// A missing key throws here; the exception is logged and the value Gson bound
				// earlier is kept.
				isread = object.get("isread").getAsString();
			} catch (Exception e) {
				Log.error(TAG, "Exception : ", e);
			}
			try {
				mOriginalRead = object.get("original_read").getAsString();
			} catch (Exception e) {
				Log.error(TAG, "Exception : ", e);
			}
			try {
				category = gson.fromJson(object.getAsJsonObject("read_category"), Category.class);
			} catch (Exception e) {
				Log.error(TAG, "Exception : ", e);
			}
		}
	}

	/**
	 * Collects the values of an object's numeric keys, in the object's entry order, as beans of
	 * the given type: {"0":{..},"1":{..},"total":2} yields two beans. Returns null for a null,
	 * non-object or empty element, and an empty list when no key is numeric.
	 */
	public static List parse(JsonElement jsonElement, Type type) {
		if (jsonElement != null && jsonElement.isJsonObject()) {
			Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();

			if (entrySet != null && !entrySet.isEmpty()) {
				// Only @Expose fields are bound, and the registered adapters cover boxed and
				// primitive byte, double, float, int and long.
				Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
						.registerTypeAdapter(Byte.class, new ByteDefault0Adapter())
						.registerTypeAdapter(Byte.TYPE, new ByteDefault0Adapter())
						.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
						.registerTypeAdapter(Double.TYPE, new DoubleDefault0Adapter())
						.registerTypeAdapter(Float.class, new FloatDefault0Adapter())
						.registerTypeAdapter(Float.TYPE, new FloatDefault0Adapter())
						.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
						.registerTypeAdapter(Integer.TYPE, new IntegerDefault0Adapter())
						.registerTypeAdapter(Long.class, new LongDefault0Adapter())
						.registerTypeAdapter(Long.TYPE, new LongDefault0Adapter()).create();
				List list = new ArrayList(entrySet.size());
				for (Map.Entry<String, JsonElement> entry : entrySet) {
					if (entry == null) {
						continue;
					}
					try {
						String key = entry.getKey();
						// only entries with numeric keys are list items
						try {
							Integer.parseInt(key);
						} catch (NumberFormatException e) {
							continue;
						}
						Object obj = gson.fromJson(entry.getValue(), type);
						list.add(obj);
					} catch (JsonSyntaxException e) {
						Log.error(TAG, "JsonSyntaxException : ", e);
					}
				}
				return list;
			}
		}
		return null;
	}

	@Override
	public List<TieziDetailItem> getList() {
		return list;
	}

	@Override
	public void setList(List<TieziDetailItem> list) {
		this.list = list;
	}

	public ThreadInfo getThreadInfo() {
		return threadInfo;
	}

	public void setThreadInfo(ThreadInfo threadInfo) {
		this.threadInfo = threadInfo;
	}

	public List<Article> getArticleList() {
		return articleList;
	}

	public void setArticleList(List<Article> articleList) {
		this.articleList = articleList;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	@Override
	public boolean isEmpty() {
		return list == null || list.isEmpty();
	}

	public static class Category {
		@Expose
		@SerializedName(value = "fid")
		private int fid;
		@Expose
		@SerializedName(value = "typeid")
		private int typeid;
		@Expose
		@SerializedName(value = "typename")
		private String typename;

		public int getFid() {
			return fid;
		}

		public void setFid(int fid) {
			this.fid = fid;
		}

		public int getTypeid() {
			return typeid;
		}

		public void setTypeid(int typeid) {
			this.typeid = typeid;
		}

		public String getTypename() {
			return typename;
		}

		public void setTypename(String typename) {
			this.typename = typename;
		}
	}
}
