/*
 * Gives the career screen the prices and load state of a product, forwarding each career key to
 * the injected ZensatraRepository.
 */
package com.zensatra.enterprise.course;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;

import javax.inject.Inject;

public class CareerViewModel extends BaseViewModel {

    private ZensatraRepository zensatraRepository;
    @Inject
    CareerViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    /**
     * Expects the repository to return a price object for the key; the discounted display string
     * is used as the final price.
     */
    String getFinalDisplayPriceForCareer(String careerValue){
        return zensatraRepository.getProductPrice(careerValue).discountedDisplayPrice();
    }
    String getOriginalDisplayPriceForCareer(String careerValue){
        return zensatraRepository.getProductPrice(careerValue).originalDisplayPrice();
    }

    /**
     * A product counts as loaded once the repository returns non-null info for the key.
     */
    boolean isProductLoaded(String value) {
        return zensatraRepository.getProductInfo(value) != null;
    }
}
