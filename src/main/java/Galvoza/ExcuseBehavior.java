/*
 * Supplies the effects for the excusing machine: three hooks each send a message, one adds the
 * received knife to this agent, and one removes 1.0 phone and sends it. The guard checks whether
 * the received goods are a knife.
 */
package Galvoza;

import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

public class ExcuseBehavior extends AbstractExcuseBehavior {

	@Override
	protected void initialize() {
	}

	@Override
	protected void terminate() {
	}

	@Override
	protected void denyingAction() {
		MessageInformation m = new MessageInformation("ご、ごめんなさいーーー！！");
		// Sent with no relation or target behavior type given, unlike the messages in
		// DemandBehavior.
		sendInformation(m);

	}

	@Override
	protected void receivingKnifeAction() {
		Goods knife = getReceivedGoods();
		getAgent().addGoods(knife);

	}

	@Override
	protected void replyAction() {
		MessageInformation m = new MessageInformation("と、友達だよ。");
		sendInformation(m);

	}

	@Override
	protected void rejectingAction() {
		MessageInformation m = new MessageInformation("い、嫌だよ…。");
		sendInformation(m);

	}

	@Override
	protected void throwingPhoneAction() {
		Goods g = getAgent().removeGoods(GalvozaGenbaModel.GOODSTYPE_PhoneGoods,1.0);
		sendGoods(g);

	}

	@Override
	protected boolean isKnifeGoods(Event event) {
		// The event argument is unused; only the last received goods are compared.
		return receivedGoodsEquals(GalvozaGenbaModel.GOODSTYPE_KnifeGoods);
	}

}
