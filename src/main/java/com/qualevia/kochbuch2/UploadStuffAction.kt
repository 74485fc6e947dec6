/*
 * Publishes a recipe by writing eleven values through UploadActivity.upload, nesting each next
 * write in the previous write's callback. Recipe details go under prefix/nr, a second entry with
 * id, owner, picture and name goes under prefix2/nr, and a combined key goes under query/nr. The
 * activity's fields, nr above all, are read when invoke runs, so they must be set before then.
 */
package com.qualevia.kochbuch2

/**
 * Implementing ()->Unit lets an instance be passed wherever a no-argument callback is expected.
 */
class UploadStuffAction(private val activity : UploadActivity): ()->Unit {
    override fun invoke() {

            // Each field is uploaded only after the previous upload has finished
            activity.upload(activity.prefix+"/"+activity.nr+"/name",activity.recipe.id,activity.nr.toString()){
                // Paths are built by plain concatenation, so with prefix "p" and nr 7 this writes
                // to "p/7/owner"; nr.toString() is also passed as the third argument on every
                // call.
                activity.upload(activity.prefix+"/"+activity.nr+"/owner", DATA.uploadName,activity.nr.toString()){
                    activity.upload(activity.prefix+"/"+activity.nr+"/personen",activity.recipe.prs,activity.nr.toString()){
                        activity.upload(activity.prefix+"/"+activity.nr+"/time",activity.recipe.time,activity.nr.toString()){
                            activity.upload(activity.prefix+"/"+activity.nr+"/zt",activity.ingredients,activity.nr.toString()){
                                activity.upload(activity.prefix+"/"+activity.nr+"/zb",activity.steps,activity.nr.toString()){
                                    // Here nr itself is the stored value, not only part of the
                                    // path.
                                    activity.upload(activity.prefix2+"/"+activity.nr+"/id",activity.nr,activity.nr.toString()){
                                        activity.upload(activity.prefix2+"/"+activity.nr+"/owner", DATA.uploadName,activity.nr.toString()){
                                            activity.upload(activity.prefix2+"/"+activity.nr+"/pic",activity.pic,activity.nr.toString()){
                                                activity.upload(activity.prefix2+"/"+activity.nr+"/name",activity.recipe.id,activity.nr.toString()){
                                                    // The value is recipe.id and uploadName joined with
                                                    // no separator; PrsTpUploadStep ends the publish
                                                    // after this last write.
                                                    activity.upload(activity.query+"/"+activity.nr,activity.recipe.id+ DATA.uploadName,activity.nr.toString(), PrsTpUploadStep(activity))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    }
}
