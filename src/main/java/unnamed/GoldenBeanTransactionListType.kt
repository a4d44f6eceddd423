package unnamed

import com.elrinix.app.podcast.model.GoldenBeanTransaction

/**
 * Sets the list loader's type argument to a list of golden bean transactions.
 */
class GoldenBeanTransactionListType : BaseListLoader<List<GoldenBeanTransaction>>()
