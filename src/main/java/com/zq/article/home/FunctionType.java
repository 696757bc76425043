/*
 * Lists the app's writing functions. Each constant carries a numeric id, a type code string, a
 * keyword-format string resource, an input-hint resource, a title and an icon resource. The static
 * lookups scan values() in declaration order and map an id to its type code, keyword format, title
 * or hint, or a title back to its id. Each lookup has its own fallback when nothing matches.
 * Titles are resolved through App.getInstance() when the enum class initializes, so App must
 * already exist at first use.
 */
package com.zq.article.home;

import androidx.annotation.Keep;

import com.zq.article.App;

@Keep
public enum FunctionType {

    /**
     * The title string is read once at class load, so it keeps the language in effect at that
     * moment.
     */
    FUNCTION_TYPE_PEN(1, "01", 2131755245, 2131755244, App.getInstance().getString(2131755246), 2131558443),
    FUNCTION_TYPE_COPY_WRITING(2, "02", 2131755222, 2131755221, App.getInstance().getString(2131755223), 2131558439),
    FUNCTION_TYPE_SELF(3, "03", 2131755258, 2131755257, App.getInstance().getString(2131755259), 2131558446),
    FUNCTION_TYPE_WEEKLY(4, "04", 2131755268, 2131755267, App.getInstance().getString(2131755269), 2131558447),
    FUNCTION_TYPE_FOUR(5, "05", 2131755254, 2131755253, App.getInstance().getString(2131755255), 2131558445),
    FUNCTION_TYPE_FIVE(6, "06", 2131755228, 2131755227, App.getInstance().getString(2131755229), 2131558440),
    FUNCTION_TYPE_LAW(7, "07", 2131755239, 2131755238, App.getInstance().getString(2131755240), 2131558442),
    /**
     * Id 10 is declared before ids 8 and 9. Since each id is unique, lookup results do not depend
     * on this order.
     */
    FUNCTION_TYPE_QUES(10, "10", 2131755249, 2131755248, App.getInstance().getString(2131755250), 2131558444),
    FUNCTION_TYPE_CONS(8, "08", 2131755217, 2131755216, App.getInstance().getString(2131755218), 2131558438),
    FUNCTION_TYPE_FILM(9, "09", 2131755232, 2131755231, App.getInstance().getString(2131755233), 2131558441);

    private int funId;
    private String gptType;
    private int keywordParamsRes;
    private int textHintRes;
    private String title;
    private int rightIconRes;

    FunctionType(int funId, String gptType, int keywordParamsRes, int textHintRes, String title, int rightIconRes) {
        this.funId = funId;
        this.gptType = gptType;
        this.keywordParamsRes = keywordParamsRes;
        this.textHintRes = textHintRes;
        this.title = title;
        this.rightIconRes = rightIconRes;
    }

    public int getFunction() {
        return funId;
    }

    public String getGptType() {
        return gptType;
    }

    /**
     * A linear scan that returns "" for an unknown id. For example, id 7 gives "07" and id 11
     * gives "".
     */
    public static String getGptTypeById(int id) {
        FunctionType[] allFunc = FunctionType.values();
        for (FunctionType func : allFunc) {
            if (func.getFunction() == id) {
                return func.getGptType();
            }
        }
        return "";
    }

    public int getKeywordParams() {
        return keywordParamsRes;
    }

    /**
     * GenerationActivity 中默认keywordParams
     */
    public static int getKeywordParamsById(int id) {
        FunctionType[] allFunc = FunctionType.values();
        for (FunctionType func : allFunc) {
            if (func.getFunction() == id) {
                return func.getKeywordParams();
            }
        }
        // The fallback is the same resource that FUNCTION_TYPE_PEN carries as its keyword format,
        // so an unknown id formats like PEN.
        return 2131755245;
    }

    public int getRightIcon() {
        return rightIconRes;
    }

    public int getTextHintRes() {
        return textHintRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Matches on exact title equality. It returns 0 when nothing matches, and no constant uses 0
     * as an id.
     */
    public static int getFunction(String title) {
        FunctionType[] allFunc = FunctionType.values();
        for (FunctionType func : allFunc) {
            if (func.getTitle().equals(title)) {
                return func.getFunction();
            }
        }
        return 0;
    }


    public static String getTitle(int id) {
        FunctionType[] allFunc = FunctionType.values();
        for (FunctionType func : allFunc) {
            if (func.getFunction() == id) {
                return func.getTitle();
            }
        }
        return "";
    }

    public static int getTextHintById(int id) {
        FunctionType[] allFunc = FunctionType.values();
        for (FunctionType func : allFunc) {
            if (func.getFunction() == id) {
                return func.getTextHintRes();
            }
        }
        // The fallback is the same resource GenerationActivity shows as its empty-input toast.
        return 2131755086;
    }
}
