/*
 * Koin definition that builds a MediaPickerBottomSheetViewModel from the scope's Android context
 * and its SDK config use case, ignoring the passed parameters. androidContext throws unless the
 * Koin application was started with an Android context.
 */
package com.synevik.library.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ModuleViewModelModuleLambdaInlinedViewModelOfDefaultClosure157x7 :
    Function2<Scope, ParametersHolder, MediaPickerBottomSheetViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaPickerBottomSheetViewModel {
        return MediaPickerBottomSheetViewModel(
            context = scope.androidContext(),
            getSdkConfigUseCase = scope.get(HcGetSdkConfigUseCase::class, null, null) as HcGetSdkConfigUseCase
        )
    }
}
