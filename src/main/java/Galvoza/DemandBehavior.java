/*
 * Supplies the effects for the questioning machine: three hooks send text messages over the couple
 * relation to the excuse behavior. The other hooks send a knife from this agent or store the
 * received goods, and the guard tests for a phone.
 */
package Galvoza;

import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

public class DemandBehavior extends AbstractDemandBehavior {

	@Override
	protected void initialize() {
	}

	@Override
	protected void terminate() {
	}

	@Override
	protected void askingWhoAction() {
		// Addressed by relation type and target behavior type; both static fields are null until
		// GalvozaGenbaModel.installTypes has run.
		MessageInformation m = new MessageInformation("誰とメールしてるの？");
		sendInformation(GalvozaGenbaModel.RELATIONTYPE_CoupleRelation,
				GalvozaGenbaModel.BEHAVIORTYPE_ExcuseBehavior, m);

	}

	@Override
	protected void askingShowAction() {
		MessageInformation m = new MessageInformation("じゃぁ携帯見せてよ！");
		sendInformation(GalvozaGenbaModel.RELATIONTYPE_CoupleRelation,
				GalvozaGenbaModel.BEHAVIORTYPE_ExcuseBehavior, m);

	}

	@Override
	protected void doubtingAction() {
		MessageInformation m = new MessageInformation("あんた!浮気してるでしょ！！！");
		sendInformation(GalvozaGenbaModel.RELATIONTYPE_CoupleRelation,
				GalvozaGenbaModel.BEHAVIORTYPE_ExcuseBehavior, m);
	}

	@Override
	protected void receivingPhoneAction() {
		Goods g = getReceivedGoods();
		getAgent().addGoods(g);

	}

	@Override
	protected void throwingKnifeAction() {
		// Takes 1.0 of the knife goods type from this agent and sends that goods object.
		Goods g = getAgent().removeGoods(
				GalvozaGenbaModel.GOODSTYPE_KnifeGoods, 1.0);
		sendGoods(g);

	}

	@Override
	protected boolean isPhoneGoods(Event event) {
		// Ignores the event argument and checks the goods last received.
		return receivedGoodsEquals(GalvozaGenbaModel.GOODSTYPE_PhoneGoods);
	}

}
