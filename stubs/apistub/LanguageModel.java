/*
 * write picks a sentence pool from words in the prompt and fills in the topic. Except for reports,
 * it shuffles all lines but the last, seeded by prompt, topic and turn, so a repeated request
 * gives the same text. It then adds whole lines while they fit within the limit.
 */
package apistub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the language model behind /app/gpt/article: no served package can run one here.
 * It writes from the prompt, the topic and the earlier answers it is given, in the prompt's form
 * (poem, report, answer or prose), keeps within maxTokens characters and reports the characters
 * it used.
 */
final class LanguageModel {
    private static final String[] PROSE = {
            "说起{t}，每个人心里都有自己的答案。",
            "{t}看似平常，却藏着许多值得细细体会的东西。",
            "第一次认真思考{t}的时候，我才发现它和生活贴得这样近。",
            "围绕{t}，我们可以从过去、现在和将来三个方面来看。",
            "{t}让人想起那些平凡却温暖的日子。",
            "正是因为{t}，许多普通的时刻变得有了意义。",
            "有人说{t}是一种坚持，我更愿意说它是一种选择。",
            "把{t}放进日常里，它就不再遥远。",
            "{t}带给我们的，不只是眼前的收获，还有长久的启发。",
            "回头再看{t}，会发现自己也在慢慢成长。",
            "总之，{t}值得我们用心去对待。",
    };
    private static final String[] POEM = {
            "{t}在风里轻轻低语，", "把心事写进远方的云。", "{t}是一盏不灭的灯，", "照亮夜色里归来的人。",
            "我在{t}的身旁停留，", "听见时光缓缓地流。", "{t}落进清晨的露水，", "开出一朵小小的花。",
    };
    private static final String[] REPORT = {
            "一、本周围绕{t}完成了主要任务，进度符合预期。",
            "二、在{t}中遇到的问题已记录，并与相关同事沟通解决。",
            "三、{t}的数据和文档已整理归档，便于后续查阅。",
            "四、下周计划继续推进{t}，重点关注质量与效率。",
            "五、需要协调的事项：{t}相关资源请各方提前确认。",
    };
    private static final String[] ANSWER = {
            "关于“{t}”，可以先弄清楚问题的来龙去脉。",
            "一般来说，{t}需要结合具体情况来判断。",
            "建议先收集与{t}有关的事实和材料，再做决定。",
            "如果{t}涉及他人的权益，最好先沟通、再行动。",
            "必要时可以向专业人士咨询{t}，以免走弯路。",
            "以上是对{t}的一些看法，供你参考。",
    };

    Map<String, Object> write(String prompt, String input, String maxTokens, List<Map<String, Object>> history) {
        String topic = input == null || input.trim().isEmpty() ? "这个话题" : input.trim();
        String task = prompt == null ? "" : prompt;
        int limit = maxTokens == null || maxTokens.trim().isEmpty() ? 400 : Integer.parseInt(maxTokens.trim());
        int turn = history == null ? 0 : history.size();
        String[] pool = task.contains("诗") ? POEM : task.contains("周报") ? REPORT
                : task.contains("回答") || task.contains("解答") || task.contains("咨询") ? ANSWER : PROSE;

        List<String> lines = new ArrayList<>();
        for (String line : pool) {
            lines.add(line.replace("{t}", topic));
        }
        if (pool != REPORT) {
            Collections.shuffle(lines.subList(0, lines.size() - 1), new Random((task + topic + turn).hashCode()));
        }
        StringBuilder text = new StringBuilder();
        if (turn > 0) {
            String last = String.valueOf(history.get(turn - 1).get("result")).trim();
            String[] sentences = last.split("[。，\n]");
            text.append("接着上文“").append(sentences[sentences.length - 1]).append("”继续写：");
        } else if (pool == PROSE) {
            text.append("《").append(topic).append("》\n");
        }
        for (String line : lines) {
            String joiner = pool == PROSE ? "" : "\n";
            if (text.length() + line.length() + joiner.length() > limit) {
                break;
            }
            text.append(line).append(joiner);
        }
        String result = text.length() > limit ? text.substring(0, limit) : text.toString().trim();

        Map<String, Object> data = new HashMap<>();
        data.put("requestId", UUID.randomUUID().toString());
        data.put("input", topic);
        data.put("role", "assistant");
        data.put("result", result);
        data.put("deductWords", result.length());
        return data;
    }
}
