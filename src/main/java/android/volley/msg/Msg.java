/*
 * Base response message. Gson fills code, message and the raw page element from the status,
 * message and page keys. parase must then be called to copy total, page and pagesize into a Page.
 * httpCheck and isSuccessFul both compare code with 20000.
 */
package android.volley.msg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Msg {
	public final static int TLV_OK = 20000;

	public final static int NETWORK_ERROR_TYPE_NETWORK_ERROR = -9999;
	public final static int NETWORK_ERROR_TYPE_DATA_PRASE = -9998;
	public final static int FILE_NOT_FOUND_ERROR = -9997;
	@Expose
	@SerializedName("status")
	private int code;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("page")
	public JsonElement pageElement;
	/**
	 * Set only by parase; it stays null until then or when the page element is not an object.
	 */
	public Page page;
	private Map<String, String> headers;

	public boolean httpCheck() {
		return TLV_OK == code;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		if (message == null) {
			// A missing message falls back to a fixed text meaning content failed to load.
			return "内容加载失败";
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSuccessFul() {
		return code == TLV_OK;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}


	/**
	 * Inner class, so each Page is tied to its enclosing Msg.
	 */
	public class Page {
		public String total;
		public String page;
		public String pagesize;

		public boolean hasNext() {
			// Page 2, pagesize 20, total 45: 40 < 45, so there is more; non-numeric fields throw
			// NumberFormatException.
			return Integer.parseInt(page) * Integer.parseInt(pagesize) < Integer.parseInt(total);
		}

		public int getTotalPage() {
			try {
				int pageCount = Integer.parseInt(pagesize);
				int totalCount = Integer.parseInt(total);
				// Rounds up: 45 items at 20 per page gives 3.
				return totalCount % pageCount == 0 ? totalCount / pageCount : totalCount / pageCount + 1;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Only a NumberFormatException reaches this default of one page.
			return 1;
		}

		public boolean isFirstPage() {
			// Page 0 or 1 both count as first.
			return Integer.parseInt(page) <= 1;
		}
	}

	public void parase()
    {
        // An absent or non-object page element leaves page untouched.
        if (pageElement != null && pageElement.isJsonObject()) {
            JsonObject object = pageElement.getAsJsonObject();
            page = new Page();
            // Each key must be present; a missing key makes get return null and this call throw.
            page.total = object.get("total").getAsString();
            page.page = object.get("page").getAsString();
            page.pagesize = object.get("pagesize").getAsString();
        }
    }
}
