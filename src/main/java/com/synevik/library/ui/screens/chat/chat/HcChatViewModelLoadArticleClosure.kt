/*
 * Runs as a suspend function that fetches an article preview by id through the view model's use
 * case and passes the result, or an empty model on failure, to the callback.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.remote.messages.model.KbOutModel

import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelLoadArticleClosure(
   private val viewModel: HcChatViewModel,
   private val articleId: Int,
   private val callback: (KbOutModel) -> Unit
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      try {
         callback(viewModel.getArticlePreviewUseCase(articleId));
      } catch (e: Exception) {
         // Fall back to an empty article so the caller always gets a result
         callback(KbOutModel());
         // The callback runs before logging, so the caller gets its fallback result before the
         // failure is recorded.
         viewModel.logger.debugWithException("loadArticle", "", e);
      }

   }
}
