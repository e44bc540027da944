/*
 * Turns each screen request into a GET on the shared server. call builds the query from name-value
 * pairs and appends the saved token when a user is logged in; a pooled thread then fetches and
 * unwraps the answer. Data is parsed with the type each public method passes: a Class, or a
 * TypeToken type for generic lists and pages. Every outcome, failures included, is posted back
 * through one main-thread Handler. Instances hold no state, so any number can be made.
 */
package com.renvenia.jiaozie.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.ExamPaperDataChildInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.MiniTiKuTabInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every server call of the screens. A call runs off the main thread and answers on it; the server
 * wraps each answer as {code, msg, data}, and any code but "0" goes to onError.
 */
public class Presenter {
    /**
     * Creates threads as needed and reuses idle ones, so calls run in parallel and finish in no
     * fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public void loadZiliaoMore(DataCallBack<ZiliaoBean> callBack) {
        // The subject code is read when the call is made, so it follows the current subject.
        call("ziliao/more", ZiliaoBean.class, callBack, "subjectCode", Constant.SUBJECT_CODE);
    }

    public void loadZiliaoDetail(String actConfId, DataCallBack<ZiliaoBean> callBack) {
        call("ziliao/detail", ZiliaoBean.class, callBack, "actConfId", actConfId);
    }

    public void loadZiliaoDetail2(String actId, DataCallBack<ZiliaoBean> callBack) {
        call("ziliao/act", ZiliaoBean.class, callBack, "actId", actId);
    }

    public void loadZiliaoDetailFaqi(String actConfId, DataCallBack<ZiliaoBean> callBack) {
        call("ziliao/faqi", ZiliaoBean.class, callBack, "actConfId", actConfId);
    }

    public void joinShare(String actId, DataCallBack<Object> callBack) {
        call("ziliao/join", Object.class, callBack, "actId", actId);
    }

    public void resReceive(String actId, DataCallBack<Object> callBack) {
        call("ziliao/receive", Object.class, callBack, "actId", actId);
    }

    public void loadSubjects(DataCallBack<ArrayList<WxMiniInfo>> callBack) {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds WxMiniInfo
        // items rather than maps.
        call("subjects", new TypeToken<ArrayList<WxMiniInfo>>() {}.getType(), callBack);
    }

    public void getMyWxMiniTiKuTab(String type, String subjectCode, DataCallBack<ArrayList<MiniTiKuTabInfo>> callBack) {
        call("tiku/tabs", new TypeToken<ArrayList<MiniTiKuTabInfo>>() {}.getType(), callBack, "type", type, "subjectCode", subjectCode);
    }

    public void getMyWxMiniTiKuPaper(String subjectCode, String name, int page, int size, String type, DataCallBack<BasePage<ExamPaperInfo>> callBack) {
        // A null name is sent as the text null, because each value goes through String.valueOf.
        call("tiku/papers", new TypeToken<BasePage<ExamPaperInfo>>() {}.getType(), callBack, "subjectCode", subjectCode, "name", name, "page", page, "size", size, "type", type);
    }

    public void getMyWxMiniDayPractice(String subjectCode, String name, int page, int size, String type, DataCallBack<BasePage<ExamPaperInfo>> callBack) {
        call("tiku/practice", new TypeToken<BasePage<ExamPaperInfo>>() {}.getType(), callBack, "subjectCode", subjectCode, "name", name, "page", page, "size", size, "type", type);
    }

    /**
     * Answers true when the user owns the paper.
     */
    public void getPaperPermission(int paperId, DataCallBack<Boolean> callBack) {
        // A data field that is null or missing reaches onSuccess as null, which TopicTool treats
        // as not owned.
        call("paper/permission", Boolean.class, callBack, "paperId", paperId);
    }

    /**
     * kind is paper, section, highError, highErrorTopic, highFrequency or daily; code names the
     * paper or section where the kind needs one.
     */
    public void loadQuestions(String kind, String code, DataCallBack<ArrayList<ExamPaperDataChildInfo>> callBack) {
        call("questions", new TypeToken<ArrayList<ExamPaperDataChildInfo>>() {}.getType(), callBack, "kind", kind, "code", code, "subjectCode", Constant.SUBJECT_CODE);
    }

    /**
     * Adds or removes the question from the favourites; answers whether it is one now.
     */
    public void enshrine(int shitiId, DataCallBack<Boolean> callBack) {
        call("question/enshrine", Boolean.class, callBack, "shitiId", shitiId);
    }

    public void saveNote(int shitiId, String content, DataCallBack<Object> callBack) {
        call("question/note", Object.class, callBack, "shitiId", shitiId, "content", content);
    }

    public void askQuestion(int shitiId, String content, DataCallBack<Object> callBack) {
        call("question/ask", Object.class, callBack, "shitiId", shitiId, "content", content);
    }

    public void sendCode(String phone, DataCallBack<Object> callBack) {
        call("user/code", Object.class, callBack, "phone", phone);
    }

    public void login(String phone, String code, DataCallBack<StorageUser> callBack) {
        call("user/login", StorageUser.class, callBack, "phone", phone, "code", code);
    }

    public void createOrder(int paperId, DataCallBack<OrderInfo> callBack) {
        call("order/create", OrderInfo.class, callBack, "paperId", paperId);
    }

    /**
     * Answers whether the order is paid.
     */
    public void payOrder(String orderId, String payType, DataCallBack<Boolean> callBack) {
        call("order/pay", Boolean.class, callBack, "orderId", orderId, "payType", payType);
    }

    public void loadZiliaoList(String type, DataCallBack<ArrayList<ZiLiaoChildInfo>> callBack) {
        call("ziliao/list", new TypeToken<ArrayList<ZiLiaoChildInfo>>() {}.getType(), callBack, "type", type, "subjectCode", Constant.SUBJECT_CODE);
    }

    /**
     * GETs api/path with the name-value pairs and the user's token.
     */
    private <T> void call(String path, Type type, DataCallBack<T> callBack, Object... params) {
        // SERVER_URL must end with a slash. For example, sendCode with phone 123 asks for
        // SERVER_URL + api/user/code?phone=123&, followed by the token pair when logged in.
        StringBuilder url = new StringBuilder(Constant.SERVER_URL).append("api/").append(path).append('?');
        try {
            // params alternate name and value. An odd count throws ArrayIndexOutOfBoundsException
            // here, on the caller's thread, before any request is made.
            for (int i = 0; i < params.length; i += 2) {
                // Only values are URL-encoded as UTF-8, so names must already be safe to use in a
                // query.
                url.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8")).append('&');
            }
            if (MyApplication.getInstance().isLogin()) {
                // The token comes last, which makes the trailing & of the pairs a separator.
                // Without a login, that & is left at the end of the URL.
                url.append(Constant.TOKEN_TAG()).append('=').append(StorageUserHelper.getInstance().getUser().getData());
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
        // From here the caller's thread is free, and the callback fires later on the main thread.
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                JsonObject body;
                // For an error HTTP status getInputStream throws, so the server's own code and msg
                // are not read and the catch reports -1.
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    body = GSON.fromJson(reader, JsonObject.class);
                }
                // A missing code or msg, or an empty body that leaves body null, throws a
                // NullPointerException that also ends in the catch.
                String code = body.get("code").getAsString();
                if (!"0".equals(code)) {
                    String msg = body.get("msg").getAsString();
                    MAIN.post(() -> callBack.onError(code, msg));
                    return;
                }
                // A null or missing data member gives null, so callbacks must accept a null
                // success value.
                T data = GSON.fromJson(body.get("data"), type);
                MAIN.post(() -> callBack.onSuccess(data));
            } catch (Exception e) {
                // Any failure, from connecting to parsing, becomes errorCode -1 with the
                // exception's message appended.
                MAIN.post(() -> callBack.onError("-1", "网络错误：" + e.getMessage()));
            }
        });
    }
}
