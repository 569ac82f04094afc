/*
 * Order-list reply: a page of orders, each with product, paid amount and creation time, plus an
 * order count and a total amount.
 */
package com.soldevex.yyzh.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class CostlistBean {
    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    class DataBean {
        var pageInfo: PageInfoBean = PageInfoBean()
        var orderNum: OrderNunBean = OrderNunBean()
    }

    class PageInfoBean {
        /**
         * Starts as an empty list, so iterating works even if no orders are filled in.
         */
        var list: ArrayList<ListBean> = ArrayList()

        class ListBean {
            var productName: String? = null
            // BigDecimal keeps money amounts exact, with no floating-point rounding.
            var payMoney: BigDecimal? = null
            var createTime: Long? = null

        }
    }

    class OrderNunBean {
        var orderNum: BigDecimal? = null
        var orderAmount: BigDecimal? = null

    }
}
