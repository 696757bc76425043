/*
 * Each call builds fresh maps from the fixed rows. plan compares the text of each planId, so an
 * unknown or null id gives null.
 */
package apistub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The API stand-in's membership plans and rights.
 */
final class Catalog {
    private static final Object[][] PLANS = {
            {1, "普通会员", "月卡", "30", "19.90", "29.90", "01"},
            {2, "普通会员", "年卡", "365", "128.00", "358.80", "01"},
            {3, "超级会员", "月卡", "30", "29.90", "49.90", "02"},
            {4, "超级会员", "年卡", "365", "198.00", "598.80", "02"},
    };
    private static final String[] RIGHTS = {"作文写作", "文案创作", "自我介绍", "工作周报", "诗歌创作",
            "故事创作", "法律咨询", "智能问答", "专业咨询", "影评写作", "无限次生成"};

    private Catalog() {
    }

    static List<Map<String, Object>> plans() {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Object[] row : PLANS) {
            Map<String, Object> plan = new HashMap<>();
            plan.put("planId", row[0]);
            plan.put("planName", row[1]);
            plan.put("planDescription", row[2]);
            plan.put("planDays", row[3]);
            plan.put("actualPrice", new BigDecimal((String) row[4]));
            plan.put("proposedPrice", new BigDecimal((String) row[5]));
            plan.put("memberType", row[6]);
            plan.put("planPlatform", "01");
            plans.add(plan);
        }
        return plans;
    }

    static Map<String, Object> plan(String planId) {
        for (Map<String, Object> plan : plans()) {
            if (String.valueOf(plan.get("planId")).equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    static List<Map<String, Object>> rights() {
        List<Map<String, Object>> rights = new ArrayList<>();
        for (String content : RIGHTS) {
            Map<String, Object> right = new HashMap<>();
            right.put("content", content);
            rights.add(right);
        }
        return rights;
    }
}
