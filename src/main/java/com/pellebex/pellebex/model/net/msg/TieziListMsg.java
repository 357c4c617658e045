/*
 * Builds a list of posts from the "data" payload and fills each post's image and attachment URL
 * lists. parase first reads data as a JSON array with the shared Gson. On failure or an empty
 * result it falls back to the inherited parse helper. It then runs paraseImages and paraseZips on
 * every non-null post, and subclasses can override these protected steps.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.GsonHttpConnection;
import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.ArrayList;
import java.util.List;

public class TieziListMsg extends ListMsg<Tiezi> {

	protected List<Tiezi> mList;

	private static final int MAX_IMAGE = 3;
	@Expose
	@SerializedName(value = "data")
	protected JsonElement jsonElement;

	public void setJsonElement(JsonElement jsonElement) {
		this.jsonElement = jsonElement;
	}

	@Override
	public void parase() {
		super.parase();
		// Exceptions are ignored here because the fallback below handles payloads that are not
		// arrays.
		try {
			mList = GsonHttpConnection.getInstance().getGson().
					fromJson(jsonElement, new TypeToken<List<Tiezi>>() {
					}.getType());
		} catch (Exception e) {

		}

		if (mList == null || mList.isEmpty()) {
			mList = parse(jsonElement, Tiezi.class);
		}
		if (mList != null && !mList.isEmpty()) {

			for (Tiezi tiezi : mList) {
				if (tiezi == null) {
					continue;
				}
				paraseImages(tiezi);
				paraseZips(tiezi);
			}
		}
	}

	/**
	 * Keeps at most MAX_IMAGE URLs, so a post with 5 images gets the first 3. A post with no
	 * images keeps its URL list unchanged.
	 */
	protected void paraseImages(Tiezi tiezi) {
		List<ReadImage> list = (List<ReadImage>) parse(tiezi.getImageJsonElement(), ReadImage.class);
		if (list != null && !list.isEmpty()) {
			List<String> images = new ArrayList<>(list.size());
			int i = 0;
			for (ReadImage image : list) {
				images.add(image.url);
				if(++i >= MAX_IMAGE){
					break;
				}
			}
			tiezi.setImageUrls(images);
		}
	}

	/**
	 * Collects every attachment's "attachurl", with no cap on the count.
	 */
	protected void paraseZips(Tiezi tiezi) {
		List<ReadZip> list = (List<ReadZip>) parse(tiezi.getZipJsonElement(), ReadZip.class);
		if (list != null && !list.isEmpty()) {
			List<String> images = new ArrayList<>(list.size());
			for (ReadZip image : list) {
				images.add(image.attachUrl);
			}
			tiezi.setZipUrls(images);
		}
	}

	/**
	 * Sets forumStr from the "name" entry when the forum element is a JSON object; other element
	 * kinds are left untouched.
	 */
	protected void prraseForum(Tiezi tiezi) {
		JsonElement element = tiezi.getForum();
		if (element.isJsonObject()) {
			JsonObject object = (JsonObject) element;
			JsonElement array = object.get("name");
			if (array == null) {
				tiezi.setForumStr(object.getAsString());
			} else {
				tiezi.setForumStr(array.getAsString());
			}
		}
	}

	@Override
	public List<Tiezi> getList() {
		return mList;
	}

	@Override
	public void setList(List<Tiezi> list) {
		mList = list;
	}

	@Override
	public boolean isEmpty() {
		return mList == null || mList.isEmpty();
	}

	public static class ReadImage {
		private static final String ATTACHURL = "attachurl";
		@Expose
		@SerializedName(value = ATTACHURL)
		public String url;
	}

	/**
	 * url and attachUrl bind "imgurl" and "attachurl"; only attachUrl is read above.
	 */
	public static class ReadZip {
		private static final String IMGURL = "imgurl";
		private static final String ATTACHURL = "attachurl";
		@Expose
		@SerializedName(value = IMGURL)
		public String url;
		@Expose
		@SerializedName(value = ATTACHURL)
		public String attachUrl;
	}
}
