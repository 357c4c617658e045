package com.pellebex.pellebex.model.bean;

public class DianZanTieZi {
    public static class DataBeanX {
        public static class DataBean {
        }

        public static class PageBean {
        }
    }
}
