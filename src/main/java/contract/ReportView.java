/*
 * MVP view for reporting: shows the report types and confirms a submission.
 */
package contract;

import com.zq.article.entity.ReportType;

import java.util.List;

import mvp.BaseView;

public interface ReportView extends BaseView {
    void showReportTypes(List<ReportType> types);

    void showSubmitSuccess();
}
