/*
 * Shows news entries as rows of picture, title, plain-text summary and day. The picture key is
 * appended to the oss_url host, the body goes through stripHtml to drop tags and line feeds, and
 * the update time is cut down to its date by DateUtils.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.NewsBean;

import app.misc.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter() {
        super(R.layout.item_news);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        // Glide is bound to the image view itself, so the request follows that view's lifecycle;
        // the placeholder shows while the picture loads.
        Glide.with(ivImage).load(ivImage.getContext().getString(R.string.oss_url) + item.getUrl()).placeholder(R.drawable.hero_news_default_icon).into(ivImage);
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, stripHtml(item.getContent()));
        holder.setText(R.id.tvDate, DateUtils.formatDateTimeToDate(item.getUpdateDate()));
    }

    /**
     * 剔除HTML标签
     */
    public final String stripHtml(String content) {
        try {
            //定义HTML标签的正则表达式
            String htmlStr = content;
            // The pattern matches from a "<" to the next ">", so "<p>Hi</p>" becomes "Hi"; a lone
            // "<" with no closing ">" stays in the text.
            String regEx_html = "<[^>]+>";
            Pattern pa_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            Matcher ma_html = pa_html.matcher(htmlStr);
            htmlStr = ma_html.replaceAll("");
            //去除换行符
            String regEx_space = "\\n";
            Pattern pa_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
            Matcher ma_space = pa_space.matcher(htmlStr);
            htmlStr = ma_space.replaceAll("");
            return htmlStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
}
