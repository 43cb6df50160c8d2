/*
 * Turns bracketed text codes in a Spannable into inline emoji images. A static block fills two
 * parallel lists, codes and drawable ids, at matching indices, then copies the pairs into a map
 * keyed by code. applyEmojiSpans scans the text with a bracket pattern, looks each match up in
 * that map and covers the matched characters with an EmojiSpan. All three collections are public,
 * static and mutable, and are shared by every caller. The map is built once, at class load, so
 * anything added to the lists later is never seen by the lookup.
 */
package com.weltator.onfire.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.weltator.onfire.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiParser {

    /**
     * Lookup table read by lookupResourceId. Each key keeps its square brackets, e.g. "[doge]",
     * because the lookup uses the whole regex match, brackets included.
     */
    public static final HashMap<String, Integer> resourceIdsByCode = new HashMap<String, Integer>();
    /**
     * Parallel to codes: entry i is the drawable for codes.get(i). The map-building loop runs over
     * this list's size and indexes codes with it, so codes must be at least as long or class
     * loading throws.
     */
    public static final ArrayList<Integer> resourceIds = new ArrayList<Integer>();
    public static final ArrayList<String> codes = new ArrayList<String>();

    /**
     * Matches "[", then one or more non-whitespace characters taken lazily, then "]". In
     * "a[微笑][doge]" the lazy quantifier yields "[微笑]" and then "[doge]", not one match spanning
     * both. "[a b]" does not match because of the space. In "[[微笑]" the single match is "[[微笑]",
     * which is not a key, so no emoji is drawn there.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[(\\S+?)\\]");

    static {
        // Each id is added just before its code, which keeps the two lists aligned index by index.
        resourceIds.add(R.drawable.d_hehe);
        codes.add("[微笑]");
        resourceIds.add(R.drawable.d_xixi);
        codes.add("[嘻嘻]");
        resourceIds.add(R.drawable.d_haha);
        codes.add("[哈哈]");
        resourceIds.add(R.drawable.d_aini);
        codes.add("[爱你]");
        resourceIds.add(R.drawable.d_wabishi);
        codes.add("[挖鼻]");
        resourceIds.add(R.drawable.d_chijing);
        codes.add("[吃惊]");
        resourceIds.add(R.drawable.d_yun);
        codes.add("[晕]");
        resourceIds.add(R.drawable.d_lei);
        codes.add("[泪]");
        resourceIds.add(R.drawable.d_chanzui);
        codes.add("[馋嘴]");
        resourceIds.add(R.drawable.d_zhuakuang);
        codes.add("[抓狂]");
        resourceIds.add(R.drawable.d_heng);
        codes.add("[哼]");
        resourceIds.add(R.drawable.d_keai);
        codes.add("[可爱]");
        resourceIds.add(R.drawable.d_nu);
        codes.add("[怒]");
        resourceIds.add(R.drawable.d_han);
        codes.add("[汗]");
        resourceIds.add(R.drawable.d_haixiu);
        codes.add("[害羞]");
        resourceIds.add(R.drawable.d_shuijiao);
        codes.add("[睡]");
        resourceIds.add(R.drawable.d_qian);
        codes.add("[钱]");
        resourceIds.add(R.drawable.d_touxiao);
        codes.add("[偷笑]");
        resourceIds.add(R.drawable.d_xiaoku);
        codes.add("[笑cry]");
        resourceIds.add(R.drawable.d_doge);
        codes.add("[doge]");
        resourceIds.add(R.drawable.d_miao);
        codes.add("[喵喵]");
        resourceIds.add(R.drawable.d_haha);
        codes.add("[酷]");
        resourceIds.add(R.drawable.d_shuai);
        codes.add("[衰]");
        resourceIds.add(R.drawable.d_bizui);
        codes.add("[闭嘴]");
        resourceIds.add(R.drawable.d_bishi);
        codes.add("[鄙视]");
        resourceIds.add(R.drawable.d_huaxin);
        codes.add("[色]");
        resourceIds.add(R.drawable.d_guzhang);
        codes.add("[鼓掌]");
        resourceIds.add(R.drawable.d_beishang);
        codes.add("[悲伤]");
        resourceIds.add(R.drawable.d_sikao);
        codes.add("[思考]");
        resourceIds.add(R.drawable.d_shengbing);
        codes.add("[生病]");
        resourceIds.add(R.drawable.d_qinqin);
        codes.add("[亲亲]");
        resourceIds.add(R.drawable.d_numa);
        codes.add("[怒骂]");
        resourceIds.add(R.drawable.d_taikaixin);
        codes.add("[太开心]");
        resourceIds.add(R.drawable.d_baibai);
        codes.add("[白眼]");
        resourceIds.add(R.drawable.d_youhengheng);
        codes.add("[右哼哼]");
        resourceIds.add(R.drawable.d_zuohengheng);
        codes.add("[左哼哼]");
        resourceIds.add(R.drawable.d_xu);
        codes.add("[嘘]");
        resourceIds.add(R.drawable.d_weiqu);
        codes.add("[委屈]");
        resourceIds.add(R.drawable.d_tu);
        codes.add("[吐]");
        resourceIds.add(R.drawable.d_kelian);
        codes.add("[可怜]");
        resourceIds.add(R.drawable.d_dahaqi);
        codes.add("[哈欠]");
        resourceIds.add(R.drawable.d_jiyan);
        codes.add("[挤眼]");
        resourceIds.add(R.drawable.d_shiwang);
        codes.add("[失望]");
        resourceIds.add(R.drawable.d_ding);
        codes.add("[顶]");
        resourceIds.add(R.drawable.d_yiwen);
        codes.add("[疑问]");
        resourceIds.add(R.drawable.d_kun);
        codes.add("[困]");
        resourceIds.add(R.drawable.d_ganmao);
        codes.add("[感冒]");
        resourceIds.add(R.drawable.d_baibai);
        codes.add("[拜拜]");
        resourceIds.add(R.drawable.d_heixian);
        codes.add("[黑线]");
        resourceIds.add(R.drawable.d_yinxian);
        codes.add("[阴险]");
        resourceIds.add(R.drawable.d_dalian);
        codes.add("[打脸]");
        resourceIds.add(R.drawable.d_shayan);
        codes.add("[傻眼]");
        resourceIds.add(R.drawable.f_hufen);
        codes.add("[互粉]");
        resourceIds.add(R.drawable.l_xin);
        codes.add("[心]");
        resourceIds.add(R.drawable.z_wulian);
        codes.add("[捂脸]");
        resourceIds.add(R.drawable.z_jianxiao);
        codes.add("[奸笑]");
        resourceIds.add(R.drawable.z_heiha);
        codes.add("[嘿哈]");
        resourceIds.add(R.drawable.z_jizhi);
        codes.add("[机智]");
        resourceIds.add(R.drawable.z_zhoumei);
        codes.add("[皱眉]");
        resourceIds.add(R.drawable.z_ye);
        codes.add("[耶哈]");
        resourceIds.add(R.drawable.l_shangxin);
        codes.add("[伤心]");
        resourceIds.add(R.drawable.d_zhutou);
        codes.add("[猪头]");
        resourceIds.add(R.drawable.d_xiongmao);
        codes.add("[熊猫]");
        resourceIds.add(R.drawable.d_tuzi);
        codes.add("[兔子]");
        resourceIds.add(R.drawable.h_woshou);
        codes.add("[握手]");
        resourceIds.add(R.drawable.h_zuoyi);
        codes.add("[作揖]");
        resourceIds.add(R.drawable.h_zan);
        codes.add("[赞]");
        resourceIds.add(R.drawable.h_ye);
        codes.add("[耶]");
        resourceIds.add(R.drawable.h_good);
        codes.add("[good]");
        resourceIds.add(R.drawable.h_ruo);
        codes.add("[弱]");
        resourceIds.add(R.drawable.h_buyao);
        codes.add("[NO]");
        resourceIds.add(R.drawable.h_ok);
        codes.add("[ok]");
        resourceIds.add(R.drawable.h_haha);
        codes.add("[haha]");
        resourceIds.add(R.drawable.h_lai);
        codes.add("[来]");
        resourceIds.add(R.drawable.h_quantou);
        codes.add("[拳头]");
        resourceIds.add(R.drawable.f_v5);
        codes.add("[威武]");
        resourceIds.add(R.drawable.w_xianhua);
        codes.add("[鲜花]");
        resourceIds.add(R.drawable.o_zhong);
        codes.add("[钟]");
        resourceIds.add(R.drawable.w_fuyun);
        codes.add("[浮云]");
        resourceIds.add(R.drawable.o_feiji);
        codes.add("[飞机]");
        resourceIds.add(R.drawable.w_yueliang);
        codes.add("[月亮]");
        resourceIds.add(R.drawable.w_taiyang);
        codes.add("[太阳]");
        resourceIds.add(R.drawable.w_xiayu);
        codes.add("[下雨]");
        resourceIds.add(R.drawable.f_geili);
        codes.add("[给力]");
        resourceIds.add(R.drawable.f_shenma);
        codes.add("[神马]");
        resourceIds.add(R.drawable.d_shenshou);
        codes.add("[草泥马]");
        resourceIds.add(R.drawable.f_meng);
        codes.add("[萌]");
        resourceIds.add(R.drawable.f_jiong);
        codes.add("[囧]");
        resourceIds.add(R.drawable.f_zhi);
        codes.add("[织]");
        resourceIds.add(R.drawable.o_liwu);
        codes.add("[礼物]");
        resourceIds.add(R.drawable.o_yinyue);
        codes.add("[音乐]");
        resourceIds.add(R.drawable.o_lazhu);
        codes.add("[蜡烛]");
        resourceIds.add(R.drawable.o_ganbei);
        codes.add("[干杯]");


        // These six codes also appear earlier in the list, so both lists hold them twice. In the
        // map the later put replaces the earlier value with the same drawable id, so lookups give
        // the same result.
        resourceIds.add(R.drawable.z_wulian);
        codes.add("[捂脸]");
        resourceIds.add(R.drawable.z_jianxiao);
        codes.add("[奸笑]");
        resourceIds.add(R.drawable.z_heiha);
        codes.add("[嘿哈]");
        resourceIds.add(R.drawable.z_jizhi);
        codes.add("[机智]");
        resourceIds.add(R.drawable.z_zhoumei);
        codes.add("[皱眉]");
        resourceIds.add(R.drawable.z_ye);
        codes.add("[耶哈]");

        // For a code that occurs more than once, the map keeps the id from its last position in
        // the lists.
        for (int i = 0; i < resourceIds.size(); i++) {
            resourceIdsByCode.put(codes.get(i), resourceIds.get(i));
        }
    }



    /**
     * Returns 0 for a null or empty code and for any code missing from the map. Callers use 0 to
     * mean "no emoji".
     */
    private static int lookupResourceId(String code) {
        if (TextUtils.isEmpty(code)) {
            return 0;
        }

        // A map miss gives null, and unboxing it directly would throw, so the null is turned into
        // 0 on the next line.
        Integer resId = resourceIdsByCode.get(code);
        return resId == null ? 0 : resId.intValue();
    }

    // Replaces existing emoji spans with new ones for every known [code] in the text.
    public static void applyEmojiSpans(Context context, Spannable spanText, int emojiSize,
                                       int dynamicAlignmentMode, int containerHeight, boolean noEmoji) {
        // With noEmoji set, nothing happens: any EmojiSpans already on the text stay, and no new
        // ones are added.
        if (noEmoji) {
            return;
        }

        // Clearing earlier EmojiSpans first lets the method run again on the same text without
        // stacking two images over one code. Spans of other types are left in place.
        EmojiSpan[] spans = spanText.getSpans(0, spanText.length(), EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spanText.removeSpan(spans[i]);
        }

        // find() resumes after the end of the previous match, so matches never overlap.
        Matcher matcher = EMOJI_PATTERN.matcher(spanText);
        while (matcher.find()) {
            // group(0) is the full match with brackets, e.g. "[哈哈]", which is the form the map
            // keys use.
            int resId = lookupResourceId(matcher.group(0));
            // A code that is not a key gives 0, and its text stays as plain characters.
            if (resId > 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the code outside
                // the image span.
                spanText.setSpan(new EmojiSpan(context, resId, emojiSize,
                                dynamicAlignmentMode, containerHeight), matcher.start(),
                        matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}
