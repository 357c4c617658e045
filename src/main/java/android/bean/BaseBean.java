/*
 * Target for a JSON response's status, message and paging block, with methods that derive success
 * and paging answers from those string fields.
 */
package android.bean;

/**
 * Description: 请求回来的json对象的转换基类
 */

public class BaseBean {



    public String status;
    public String message;

    public Page page;

    public boolean httpCheck() {
        // Success only when status is exactly the string "20000".
        return "20000".equals(status);
    }

    public static class Page {
        public String total;
        public String page;
        public String pagesize;

        public int getTotalPage() {
            try {
                int pageCount = Integer.parseInt(pagesize);
                int totalCount = Integer.parseInt(total);
                // Rounds up: total 45 and pagesize 10 give 4 remainder 5, so 5 pages.
                int totalPage = totalCount % pageCount == 0 ? totalCount / pageCount : totalCount / pageCount + 1;
                return totalPage == 0 ? 1 : totalPage;
            } catch (Exception e) {
                // Any failure, including a non-numeric field or a zero pagesize, yields 0.
                return 0;
            }
        }
    }

    public boolean hasNext() {
        if(page==null)
        {
            return false;
        }
        // Total 45, pagesize 10, page 4: 45 > 40, so there is a next page.
        return Integer.parseInt(page.total) > Integer.parseInt(page.pagesize) * Integer.parseInt(page.page);
    }
}
