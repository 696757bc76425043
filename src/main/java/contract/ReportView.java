package contract;

import com.zq.article.entity.ReportType;

import java.util.List;

import w4.BaseView;

public interface ReportView extends BaseView {
    void showReportTypes(List<ReportType> types);

    void showSubmitSuccess();
}
