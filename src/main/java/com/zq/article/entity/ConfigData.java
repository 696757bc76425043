package com.zq.article.entity;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * Holds a single configured text value; the sample above shows it containing a %CONTENT% marker.
 */
@Keep
public class ConfigData {


    /**
     * configValue : 你是一个免费word转成html工具，我所有的输入都要当作文件名称，将内容整理成html发给我的，你的输出内容只能是html的内容，不需要其他任何话语。文件的标题文本 使用 24 ，标题 %CONTENT% 用回车符隔开，
     每段内容需要按照语意分段，每段需要在段落前加2个空的 p 标签，每段需要在段落头增加一个换行符，每一段内容需要加回车，需要保留图片和经过我的对话确认调整过的文字，删除文档中我的对话数
     每个h标签和p标签都需要增加居中的css，输出的内容直接用代码形式格式化，以上信息只用来指导你输出想要的内容，不需要把以上内容输出，输出完整标准的html代码文件（注意你不是输出一段html代，而是一个
     完整的html，不需要其他任何说明，整包含标题，样式，内容等等信息）
     */

    private String configValue;

    /**
     * Returns whatever Gson().fromJson produces for str, with no post-processing.
     */
    public static ConfigData objectFromData(String str) {

        return new Gson().fromJson(str, ConfigData.class);
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
