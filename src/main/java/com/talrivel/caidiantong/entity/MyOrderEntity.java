/*
 * Maps a list of orders. Each order has an id, a number, a status string, a real price, a list of
 * sell types, an optional shipping record and a list of detail lines. Each detail line names a
 * shop item and holds a ShopBean whose three slots, book, course and courseOffline, share one
 * GoodsBean type that carries only images. Only the detail-line branch and the image types
 * implement Serializable, so the outer order, its list wrapper and OrderBookBean cannot go through
 * Java serialization.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private OrderBookBean orderBook;
            private List<OrderDetailsListBean> orderDetailsList;
            private String orderNo;
            private String orderStatus;
            /**
             * The order price is a double kept apart from the per-line prices; nothing here checks
             * that the lines add up to it.
             */
            private double realPrice;
            private List<String> sellTypeList;

            public int getId() {
                return id;
            }

            public OrderBookBean getOrderBook() {
                return orderBook;
            }

            public List<OrderDetailsListBean> getOrderDetailsList() {
                return orderDetailsList;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public List<String> getSellTypeList() {
                return sellTypeList;
            }

            public static class OrderBookBean {

                private String mailCode;
                private String mailName;

                public String getMailCode() {
                    return mailCode;
                }

                public String getMailName() {
                    return mailName;
                }
            }

            /**
             * Each field here is a String, a double or a Serializable type declared in this class,
             * so the whole detail subtree can be serialized.
             */
            public static class OrderDetailsListBean implements Serializable {

                private String courseType;
                private double price;
                private ShopBean shop;
                private String shopName;
                private String shopType;

                public String getCourseType() {
                    return courseType;
                }

                public double getPrice() {
                    return price;
                }

                public ShopBean getShop() {
                    return shop;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopType() {
                    return shopType;
                }

                /**
                 * Three slots of one type; a slot that is not set stays null.
                 */
                public static class ShopBean implements Serializable {

                    private GoodsBean book;
                    private GoodsBean course;
                    private GoodsBean courseOffline;

                    public GoodsBean getBook() {
                        return book;
                    }

                    public GoodsBean getCourse() {
                        return course;
                    }

                    public GoodsBean getCourseOffline() {
                        return courseOffline;
                    }

                    public static class GoodsBean implements Serializable {

                        private ImageMapBean imageMap;

                        public ImageMapBean getImageMap() {
                            return imageMap;
                        }
                    }
                }
            }
        }
    }

    /**
     * Serializable because GoodsBean holds it; if this class or MobileUrlMapBean lost the
     * interface, serializing a detail line would throw NotSerializableException.
     */
    public static class ImageMapBean implements Serializable {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean implements Serializable {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
