package w4;

public interface BaseView {
}
