/*
 * Holds app-wide constants: paging defaults, keys and values for result maps and payment channels,
 * image source kinds, file names and upload limits, server order status codes, and cache folders
 * on external storage. It also holds one mutable static list, shoppingCartBeanList, which any code
 * in the process can read and change.
 */
package com.garnero.community.utils;

import android.os.Environment;

import com.garnero.community.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * Paging starts at page 1, not 0, with 20 items per page.
     */
    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_PAGE_SIZE = 20;

    public static final String REQUEST_FLAG = "flag";

    public static final String RESULT_DATA = "data";
    public static final String RESULT_MSG = "msg";
    public static final String RESULT_MSG_SUCCESS = "SUCCESS";
    public static final String RESULT_MSG_ERROR = "error";
    public static final String RESULT_MSG_CANCEL = "cancel";
    public static final String PAY_CHANNEL_WECHAT = "wx";
    public static final String PAY_CHANNEL_UNIONPAY = "unionpay";
    public static final String PAY_CHANNEL_ALIPAY = "alipay";

    public static final String IMAGE_URL = "url";
    public static final String IMAGE_FILE = "file";
    public static final String IMAGE_RES = "res";

    public static final String PORTRAIT_FILE_NAME = "portrait.png";
    public static final String CAPTURE_FILE_NAME = "capture.png";

    public static final int DEFAULT_SELECTED_IMAGE_MAX_COUNT = 9;
    public static final int PORTRAIT_IMAGE_UPLOAD_LIMIT_SIZE = 100;
    public static final int NORMAL_IMAGE_UPLOAD_LIMIT_SIZE = 300;
    public static final int UPLOAD_IMAGE_MAX_COUNT = 9; // 上传图片最大数

    /**
     * Statuses are kept as strings and matched as text by OrderStatusUtils. Several codes share
     * one display text, such as 1130, 2030 and 2130, which all mean a return under review.
     */
    public static final String ORDER_STATUS_WAITING_PAY = "10";// 待支付
    public static final String ORDER_STATUS_PAID = "11";// 已支付
    public static final String ORDER_STATUS_WAITING_CONFIRM = "12";// 等待商户确认
    public static final String ORDER_STATUS_CANCELLED = "13";// 订单已取消
    public static final String ORDER_STATUS_WAITING_PHOTOGRAPHER_COME = "20";
    public static final String ORDER_STATUS_WAITING_SHOT = "21";// 预约时间到，待摄影师开启拍摄
    public static final String ORDER_STATUS_SHOOTING = "22";// 拍摄中
    public static final String ORDER_STATUS_PHOTOGRAPHER_SHOT_FINISH = "23";// 拍摄完成
    public static final String ORDER_STATUS_CUSTOM_SHOT_FINISH = "24";// 拍摄完成
    public static final String ORDER_STATUS_PHOTOGRAPHER_COMMENTED = "4";// 商户已点评
    public static final String ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_1130 = "1130";// 退单审核中/退货审核中
    public static final String ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2030 = "2030";// 退单审核中/退货审核中
    public static final String ORDER_STATUS_RETURN_ORDER_UNDER_REVIEW_2130 = "2130";// 退单审核中/退货审核中
    public static final String ORDER_STATUS_REFUNDING = "31";// 退款中
    public static final String ORDER_STATUS_REFUNDED = "32";// 已退款/已退货
    public static final String ORDER_STATUS_RETURN_ORDER_FINISH = "40";// 退单退款完成
    public static final String ORDER_STATUS_FINISH_45 = "45";// 拍摄完成已经点评
    public static final String ORDER_STATUS_FINISH_5 = "5";// 交易完成
    public static final String ORDER_STATUS_FINISH_505 = "505";// 交易完成
    public static final String ORDER_STATUS_FINISH_5045 = "5045";// 拍摄完成已经点评
    public static final String ORDER_STATUS_PHOTOGRAPHER_RETURN_ORDER = "20430";// 摄影师拒绝了您的请求
    /**
     * getOrderStatusText has no branch for 50 or 504, so these two codes get an empty text.
     */
    public static final String ORDER_STATUS_SUBMITTED_50 = "50";
    public static final String ORDER_STATUS_SUBMITTED_504 = "504";

    /**
     * Computed once when the class loads, by concatenating the external storage File as a string.
     * The path ends with a slash, so each folder below is appended directly: for a storage root of
     * /sdcard, images go to /sdcard/community/images/.
     */
    public static final String ROOT_CACHE_PATH = Environment.getExternalStorageDirectory() + "/community/";
    public static final String ROOT_IMAGE_CACHE_PATH = ROOT_CACHE_PATH + "images/";
    public static final String ROOT_LOG_CACHE_PATH = ROOT_CACHE_PATH + "logs/";
    public static final String ROOT_CRASH_LOG_CACHE_PATH = ROOT_CACHE_PATH + "crash/";
    public static final String ROOT_DATA_CACHE_PATH = ROOT_CACHE_PATH + "data/";
    public static final String ROOT_DOWNLOAD_CACHE_PATH = ROOT_CACHE_PATH + "download/";
    public static final String ROOT_IMAGE_UPLOAD_TEMP_PATH = ROOT_CACHE_PATH + "temp/";

    /**
     * One list is shared by the whole process. The reference is final but the contents are not,
     * and ArrayList does no synchronization, so callers on different threads must coordinate their
     * access.
     */
    public static final List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();

}
