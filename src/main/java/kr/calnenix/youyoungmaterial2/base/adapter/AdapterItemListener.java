package kr.calnenix.youyoungmaterial2.base.adapter;

/**
 * 어댑터 아이템 리스너 인터페이스
 */
public interface AdapterItemListener {
}
