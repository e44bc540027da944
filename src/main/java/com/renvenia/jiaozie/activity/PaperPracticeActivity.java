/*
 * Loads a list of questions by kind and code and shows them one per page in a pager, while a timer
 * runs on the main thread. Page changes, and every action that alters the current question, call
 * showQuestion, which refreshes the header from the pager's current position. Marks live only in
 * memory as a set of page indexes. Favourites, notes and questions are sent to the server through
 * the presenter. Subclasses change which questions load by overriding getKind.
 */
package com.renvenia.jiaozie.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baseframework.customview.ShadowPager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperDataChildInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The practice screen: the questions named by the extras kind and code, one a page; with the
 * extra analysis each page also shows the answer and its analysis.
 */
public class PaperPracticeActivity extends BaseActivity {
    TextView shitiType;
    TextView enshrine;
    TextView note;
    TextView questionsTo;
    TextView mark;
    TextView timeTitle;
    TextView pagination;
    View exam_bottom;
    ShadowPager pager;

    /**
     * Replaced wholesale by the loaded list. It stays empty until loading succeeds, and every path
     * that reads current() checks for that first.
     */
    private ArrayList<ExamPaperDataChildInfo> questions = new ArrayList<>();
    /**
     * Zero-based page indexes the user has marked, kept only for the life of this screen.
     */
    private final Set<Integer> marked = new HashSet<>();
    private final Handler clock = new Handler(Looper.getMainLooper());
    private int seconds;
    private boolean paused;
    /**
     * Adds one second on each run and then reposts itself. The timer is therefore a chain of
     * single delayed posts on the main looper.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            clock.postDelayed(this, 1000);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_paper_practice;
    }

    /**
     * Which questions to show; DailyPracticeActivity shows the daily ones.
     */
    protected String getKind() {
        return getIntent().getStringExtra("kind");
    }

    @Override
    public void init() {
        // The toolbar title comes from the intent; DailyPracticeActivity puts its own title there
        // before calling this.
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showQuestion();
            }
        });
        presenter.loadQuestions(getKind(), getIntent().getStringExtra("code"), new DataCallBack<ArrayList<ExamPaperDataChildInfo>>() {
            @Override
            public void onSuccess(ArrayList<ExamPaperDataChildInfo> data) {
                // The adapter is created only after the list arrives, so the pager has no pages
                // until then.
                questions = data;
                pager.setAdapter(new QuestionAdapter());
                // An empty list still gets an adapter, so the pager shows no pages and
                // showQuestion returns at once.
                if (questions.isEmpty()) {
                    toast("暂无试题");
                }
                showQuestion();
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
        // The timer starts without waiting for the load, so it counts while the questions are
        // still arriving.
        showTime();
        // showTime first shows 00:00, and the first tick comes one second later.
        clock.postDelayed(tick, 1000);
    }

    /**
     * Type, page indicator, favourite and mark follow the current page.
     */
    private void showQuestion() {
        // Guards current(), which cannot index an empty list.
        if (questions.isEmpty()) {
            return;
        }
        ExamPaperDataChildInfo question = current();
        shitiType.setText(question.getShitiTypeName());
        // Pager positions start at zero. For example, the third of 20 pages shows 3/20.
        pagination.setText((pager.getCurrentItem() + 1) + "/" + questions.size());
        enshrine.setText(question.isCollect() ? "已收藏" : "收藏");
        // Marks are keyed by page index, not by question.
        mark.setText(marked.contains(pager.getCurrentItem()) ? "已标记" : "标记");
    }

    private ExamPaperDataChildInfo current() {
        return questions.get(pager.getCurrentItem());
    }

    private void showTime() {
        // Seconds become minutes and seconds: 75 shows 01:15. Minutes are not capped, so 6000
        // seconds shows 100:00.
        timeTitle.setText(String.format("%02d:%02d", seconds / 60, seconds % 60) + (paused ? " 已暂停" : ""));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.time) {
            // The pending tick is removed before any repost, so only one chain is ever alive and
            // repeated taps never speed the clock up.
            paused = !paused;
            clock.removeCallbacks(tick);
            if (!paused) {
                clock.postDelayed(tick, 1000);
            }
            showTime();
        } else if (questions.isEmpty()) {
            return;
        } else if (id == R.id.enshrine) {
            // The question is captured now, so the reply updates this question even if the user
            // has turned to another page meanwhile.
            ExamPaperDataChildInfo question = current();
            presenter.enshrine(question.getId(), new DataCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean collect) {
                    // The flag returned by the server replaces the local one; the app does not
                    // flip it itself.
                    question.setCollect(collect);
                    toast(collect ? "已收藏" : "已取消收藏");
                    showQuestion();
                }

                @Override
                public void onError(String errorCode, String msg) {
                    toast(msg);
                }
            });
        } else if (id == R.id.note) {
            // current() is read when the user submits, so the note goes to whichever page is
            // showing at that moment.
            askText("笔记", "请输入笔记内容", content -> presenter.saveNote(current().getId(), content, sent("笔记已保存")));
        } else if (id == R.id.questionsTo) {
            askText("提问", "请输入问题", content -> presenter.askQuestion(current().getId(), content, sent("提问已发送")));
        } else if (id == R.id.mark) {
            // remove returns false when the index was not in the set, so one tap toggles the mark
            // on or off.
            if (!marked.remove(pager.getCurrentItem())) {
                marked.add(pager.getCurrentItem());
            }
            showQuestion();
        } else if (id == R.id.pagination) {
            String[] numbers = new String[questions.size()];
            for (int i = 0; i < numbers.length; i++) {
                // Entries are numbered from one, and marked pages get the marked suffix, so a mark
                // on index 1 shows on the entry numbered 2.
                numbers[i] = (i + 1) + (marked.contains(i) ? " ★已标记" : "");
            }
            // Choosing an entry for another page moves the pager, which fires onPageSelected and
            // refreshes the header.
            new AlertDialog.Builder(this).setTitle("答题卡").setItems(numbers, (dialog, which) -> pager.setCurrentItem(which)).show();
        }
    }

    private interface OnText {
        void onText(String content);
    }

    /**
     * Asks for a text; an empty one only shows the hint.
     */
    private void askText(String title, String hint, OnText onText) {
        EditText input = new EditText(this);
        input.setHint(hint);
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    // Leading and trailing spaces are trimmed, so input of only spaces counts as
                    // empty.
                    String content = input.getText().toString().trim();
                    if (content.isEmpty()) {
                        // The hint doubles as the warning. The dialog still closes, so the user
                        // has to open it again.
                        toast(hint);
                    } else {
                        onText.onText(content);
                    }
                }).show();
    }

    /**
     * One callback for requests whose result is not used: it shows the given message on success
     * and the server's message on error.
     */
    private DataCallBack<Object> sent(String msg) {
        return new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                toast(msg);
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick ends the chain; otherwise it would keep reposting after the
        // screen is gone.
        clock.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Builds each page as a plain TextView. The page count and contents come straight from
     * questions.
     */
    private class QuestionAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ExamPaperDataChildInfo question = questions.get(position);
            TextView page = new TextView(PaperPracticeActivity.this);
            page.setPadding(40, 40, 40, 40);
            page.setTextSize(16);
            String text = (position + 1) + ". " + question.getTitle() + "\n\n" + question.getOptions();
            // When the analysis extra is true, the answer and its analysis follow the options. The
            // extra defaults to false.
            if (getIntent().getBooleanExtra("analysis", false)) {
                text += "\n\n答案：" + question.getAnswer() + "\n解析：" + question.getAnalysis();
            }
            page.setText(text);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned by instantiateItem, so comparing by
            // identity is enough.
            return view == object;
        }
    }
}
